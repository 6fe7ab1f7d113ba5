/*
 * Provides a grouper that passes intHippsVer and the version object straight to AbstractGrouper
 * and adds no behaviour of its own.
 */
package com.quaranix.cms.hh.pdgm.v01020;

import com.quaranix.cms.hh.pdgm.grouper.AbstractGrouper;
import com.quaranix.cms.hh.pdgm.reference.objects.GrouperVersionObject;

import java.text.ParseException;

public class Grouper_v01020 extends AbstractGrouper
{
    // Constructor(s)

    public Grouper_v01020(Integer intHippsVer, GrouperVersionObject grouperVersionObject)
        throws ParseException
    {
        super(intHippsVer, grouperVersionObject);

    }
}
