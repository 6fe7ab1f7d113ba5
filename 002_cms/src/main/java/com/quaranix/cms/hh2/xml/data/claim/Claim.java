package com.quaranix.cms.hh2.xml.data.claim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="{}Input"/>
 *         &lt;element ref="{}Output"/>
 *         &lt;element ref="{}Details"/>
 *         &lt;element ref="{}Options"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Description" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Id" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{ "input", "output", "details", "options" })
@XmlRootElement(name = "Claim")
public class Claim
{

    // With field access, JAXB reads and writes these fields directly, so the getters and setters
    // are not called during marshalling. Any logic added to them would be skipped. Elements are
    // written in propOrder order: Input, Output, Details, Options.
    @XmlElement(name = "Input", required = true)
    protected Input input;
    // required only shapes the schema and schema validation. If no Schema is set on the
    // unmarshaller, a missing Output element just leaves this field null.
    @XmlElement(name = "Output", required = true)
    protected Output output;
    @XmlElement(name = "Details", required = true)
    protected Details details;
    @XmlElement(name = "Options", required = true)
    protected Options options;
    // Description and Id are attributes of Claim, not child elements. The XML names are
    // capitalised while the Java field names are not.
    @XmlAttribute(name = "Description", required = true)
    protected String description;
    // The name attribute fixes the XML name, so renaming this field leaves the format unchanged.
    // Changing the string "Id" does change the format.
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    /**
     * Gets the value of the input property.
     *
     * @return
     *     possible object is {@link Input }
     * 
     */
    public Input getInput()
    {
        // Null if the Input element was absent and nothing has set it.
        return input;
    }

    /**
     * Sets the value of the input property.
     *
     * @param value
     *     allowed object is {@link Input }
     * 
     */
    public void setInput(Input value)
    {
        this.input = value;
    }

    /**
     * Gets the value of the output property.
     *
     * @return
     *     possible object is {@link Output }
     * 
     */
    public Output getOutput()
    {
        return output;
    }

    /**
     * Sets the value of the output property.
     *
     * @param value
     *     allowed object is {@link Output }
     * 
     */
    public void setOutput(Output value)
    {
        this.output = value;
    }

    /**
     * Gets the value of the details property.
     *
     * @return
     *     possible object is {@link Details }
     * 
     */
    public Details getDetails()
    {
        return details;
    }

    /**
     * Sets the value of the details property.
     *
     * @param value
     *     allowed object is {@link Details }
     * 
     */
    public void setDetails(Details value)
    {
        this.details = value;
    }

    /**
     * Gets the value of the options property.
     *
     * @return
     *     possible object is {@link Options }
     * 
     */
    public Options getOptions()
    {
        return options;
    }

    /**
     * Sets the value of the options property.
     *
     * @param value
     *     allowed object is {@link Options }
     * 
     */
    public void setOptions(Options value)
    {
        this.options = value;
    }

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
     * Gets the value of the id property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setId(String value)
    {
        // The value is stored as given. Uniqueness and format are not checked here.
        this.id = value;
    }

}
