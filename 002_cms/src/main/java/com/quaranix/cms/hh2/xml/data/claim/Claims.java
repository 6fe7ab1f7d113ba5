package com.quaranix.cms.hh2.xml.data.claim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: a sequence of {@link Claim } elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
    { "claim" })
@XmlRootElement(name = "Claims")
public class Claims
{

    @XmlElement(name = "Claim")
    protected List<Claim> claim;

    /**
     * Gets the value of the claim property: the live list, created on first access.
     * 
     */
    public List<Claim> getClaim()
    {
        if (claim == null)
        {
            claim = new ArrayList<Claim>();
        }
        return this.claim;
    }

}
