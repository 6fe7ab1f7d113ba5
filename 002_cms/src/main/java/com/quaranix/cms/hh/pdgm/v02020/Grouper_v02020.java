/*
 * Reuses the Grouper_v01020 behaviour unchanged and only forwards intHippsVer and the version
 * object. A ParseException thrown during parent construction reaches the caller.
 */
package com.quaranix.cms.hh.pdgm.v02020;

import com.quaranix.cms.hh.pdgm.reference.objects.GrouperVersionObject;
import com.quaranix.cms.hh.pdgm.v01020.Grouper_v01020;

import java.text.ParseException;

public class Grouper_v02020 extends Grouper_v01020
{
    // Constructor(s)

    public Grouper_v02020(Integer intHippsVer, GrouperVersionObject grouperVersionObject)
        throws ParseException
    {
        super(intHippsVer, grouperVersionObject);
    }
}
