package com.quaranix.cms.hh.pdgm.v02121;

import com.quaranix.cms.hh.pdgm.reference.objects.GrouperVersionObject;
import com.quaranix.cms.hh.pdgm.v02020.Grouper_v02020;

import java.text.ParseException;

/**
 * This grouper inherits all of the behaviour of the V02020 grouper unchanged.
 */
public class Grouper_v02121 extends Grouper_v02020
{
    // Constructor(s)

    public Grouper_v02121(Integer intHippsVer, GrouperVersionObject grouperVersionObject)
        throws ParseException
    {
        // Both arguments pass unchanged through Grouper_v02020 and Grouper_v01020 to
        // AbstractGrouper.
        super(intHippsVer, grouperVersionObject);
    }
}
