package com.quaranix.cms.hh.pdgm.common.abstr;

/**
 * Anything that carries a human-readable description.
 */
public interface DescribableIF
{

    // Method(s)

    public String getDescription();

    public void setDescription(String description);

}
