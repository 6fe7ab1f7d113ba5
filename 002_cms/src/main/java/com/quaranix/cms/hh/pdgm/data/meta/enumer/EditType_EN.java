package com.quaranix.cms.hh.pdgm.data.meta.enumer;

/**
 * The part of the claim an edit is about.
 */
public enum EditType_EN
{
    DATE, CLINICAL, DIAGNOSIS, FUNCTIONAL
}
