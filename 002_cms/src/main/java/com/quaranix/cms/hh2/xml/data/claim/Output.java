package com.quaranix.cms.hh2.xml.data.claim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}VersionUsed"/>
 *         &lt;element ref="{}HippsCode"/>
 *         &lt;element ref="{}ValidityFlag"/>
 *         &lt;element ref="{}GrouperReturnCode"/>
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
    { "versionUsed", "hippsCode", "validityFlag", "grouperReturnCode" })
@XmlRootElement(name = "Output")
public class Output
{

    // Written in the order VersionUsed, HippsCode, ValidityFlag, GrouperReturnCode, as propOrder
    // sets. Each is required exactly once.
    @XmlElement(name = "VersionUsed", required = true)
    protected VersionUsed versionUsed;
    // HippsCode holds its parts as separate string attributes. Nothing here combines them.
    @XmlElement(name = "HippsCode", required = true)
    protected HippsCode hippsCode;
    @XmlElement(name = "ValidityFlag", required = true)
    protected ValidityFlag validityFlag;
    @XmlElement(name = "GrouperReturnCode", required = true)
    protected GrouperReturnCode grouperReturnCode;

    /**
     * Gets the value of the versionUsed property.
     *
     * @return possible object is {@link VersionUsed }
     * 
     */
    public VersionUsed getVersionUsed()
    {
        return versionUsed;
    }

    /**
     * Sets the value of the versionUsed property.
     *
     * @param value
     *        allowed object is {@link VersionUsed }
     * 
     */
    public void setVersionUsed(VersionUsed value)
    {
        this.versionUsed = value;
    }

    /**
     * Gets the value of the hippsCode property.
     *
     * @return possible object is {@link HippsCode }
     * 
     */
    public HippsCode getHippsCode()
    {
        // Null until it is set or read. When building output, set all four children, because
        // marshalling does not fill in missing ones.
        return hippsCode;
    }

    /**
     * Sets the value of the hippsCode property.
     *
     * @param value
     *        allowed object is {@link HippsCode }
     * 
     */
    public void setHippsCode(HippsCode value)
    {
        this.hippsCode = value;
    }

    /**
     * Gets the value of the validityFlag property.
     *
     * @return possible object is {@link ValidityFlag }
     * 
     */
    public ValidityFlag getValidityFlag()
    {
        return validityFlag;
    }

    /**
     * Sets the value of the validityFlag property.
     *
     * @param value
     *        allowed object is {@link ValidityFlag }
     * 
     */
    public void setValidityFlag(ValidityFlag value)
    {
        this.validityFlag = value;
    }

    /**
     * Gets the value of the grouperReturnCode property.
     *
     * @return possible object is {@link GrouperReturnCode }
     * 
     */
    public GrouperReturnCode getGrouperReturnCode()
    {
        // Null when GrouperReturnCode was absent or never set.
        return grouperReturnCode;
    }

    /**
     * Sets the value of the grouperReturnCode property.
     *
     * @param value
     *        allowed object is {@link GrouperReturnCode }
     * 
     */
    public void setGrouperReturnCode(GrouperReturnCode value)
    {
        this.grouperReturnCode = value;
    }

}
