package com.quaranix.cms.hh2.xml.data.claim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Principal"/>
 *         &lt;element ref="{}Secondary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
    { "principal", "secondary" })
@XmlRootElement(name = "Diagnoses")
public class Diagnoses
{

    // Holds exactly one Principal and one Secondary wrapper. The repeated secondary entries live
    // as a list inside Secondary, not here.
    @XmlElement(name = "Principal", required = true)
    protected Principal principal;
    @XmlElement(name = "Secondary", required = true)
    protected Secondary secondary;

    /**
     * Gets the value of the principal property.
     *
     * @return possible object is {@link Principal }
     * 
     */
    public Principal getPrincipal()
    {
        // Null when no Principal element was present, so callers must check it before calling
        // getDx().
        return principal;
    }

    /**
     * Sets the value of the principal property.
     *
     * @param value
     *        allowed object is {@link Principal }
     * 
     */
    public void setPrincipal(Principal value)
    {
        this.principal = value;
    }

    /**
     * Gets the value of the secondary property.
     *
     * @return possible object is {@link Secondary }
     * 
     */
    public Secondary getSecondary()
    {
        // Null when no Secondary element was present. Its own getDx() never returns null.
        return secondary;
    }

    /**
     * Sets the value of the secondary property.
     *
     * @param value
     *        allowed object is {@link Secondary }
     * 
     */
    public void setSecondary(Secondary value)
    {
        this.secondary = value;
    }

}
