package com.quaranix.cms.hh2.xml.data.claim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="{}Subfield" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="FieldId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="FieldName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
    { "subfield" })
@XmlRootElement(name = "FunctionalField")
public class FunctionalField
{

    // Repeated Subfield elements bind into this list in document order. The schema expects at
    // least one, but an empty list marshals with no Subfield elements at all.
    @XmlElement(name = "Subfield", required = true)
    protected List<Subfield> subfield;
    // FieldId and FieldName are attributes of FunctionalField, stored as raw strings with no
    // format checks here.
    @XmlAttribute(name = "FieldId", required = true)
    protected String fieldId;
    @XmlAttribute(name = "FieldName", required = true)
    protected String fieldName;

    /**
     * Gets the value of the subfield property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the subfield property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getSubfield().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Subfield }
     * 
     * 
     */
    public List<Subfield> getSubfield()
    {
        // The list is created on first access, so this getter never returns null, even when no
        // Subfield element was read.
        if (subfield == null)
        {
            subfield = new ArrayList<Subfield>();
        }
        // Returns the live list. There is no setter, so replace its contents with clear() and
        // addAll() on the returned list.
        return this.subfield;
    }

    /**
     * Gets the value of the fieldId property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getFieldId()
    {
        // Null if the FieldId attribute was absent.
        return fieldId;
    }

    /**
     * Sets the value of the fieldId property.
     *
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setFieldId(String value)
    {
        this.fieldId = value;
    }

    /**
     * Gets the value of the fieldName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getFieldName()
    {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     *
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setFieldName(String value)
    {
        this.fieldName = value;
    }

}
