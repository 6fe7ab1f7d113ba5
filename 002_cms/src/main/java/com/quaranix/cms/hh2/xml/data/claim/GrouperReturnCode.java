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
 *       &lt;attribute name="Description" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Value" use="required"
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
@XmlRootElement(name = "GrouperReturnCode")
public class GrouperReturnCode
{

    /**
     * Description and Value are attributes with no child elements, so there is no propOrder. The
     * XML names are capitalised.
     */
    @XmlAttribute(name = "Description", required = true)
    protected String description;
    /**
     * Value is a raw string. No numeric or code range is checked in this class.
     */
    @XmlAttribute(name = "Value", required = true)
    protected String value;

    /**
     * Gets the value of the description property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setDescription(String value)
    {
        this.description = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getValue()
    {
        // Null if the Value attribute was missing and nothing has set it.
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setValue(String value)
    {
        // The parameter has the same name as the field, so this.value is required. Without it, the
        // assignment would leave the field unchanged.
        this.value = value;
    }

}
