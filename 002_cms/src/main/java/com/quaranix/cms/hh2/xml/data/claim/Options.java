package com.quaranix.cms.hh2.xml.data.claim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="ActionFlag" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Options")
public class Options
{

    /**
     * The only content of Options is the ActionFlag attribute. Its value is a raw string with no
     * allowed-values check here.
     */
    @XmlAttribute(name = "ActionFlag", required = true)
    protected String actionFlag;

    /**
     * Gets the value of the actionFlag property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getActionFlag()
    {
        // Null when the ActionFlag attribute was absent.
        return actionFlag;
    }

    /**
     * Sets the value of the actionFlag property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setActionFlag(String value)
    {
        this.actionFlag = value;
    }

}
