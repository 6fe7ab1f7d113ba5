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
 *         &lt;element ref="{}Validation"/>
 *         &lt;element ref="{}Logic"/>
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
    { "validation", "logic" })
@XmlRootElement(name = "Details")
public class Details
{

    // Validation is written before Logic because of propOrder. Swapping the names there swaps the
    // element order in output.
    @XmlElement(name = "Validation", required = true)
    protected Validation validation;
    @XmlElement(name = "Logic", required = true)
    protected Logic logic;

    /**
     * Gets the value of the validation property.
     *
     * @return possible object is
     *         {@link Validation }
     * 
     */
    public Validation getValidation()
    {
        // Null if no Validation element was read or set.
        return validation;
    }

    /**
     * Sets the value of the validation property.
     *
     * @param value
     *        allowed object is
     *        {@link Validation }
     * 
     */
    public void setValidation(Validation value)
    {
        this.validation = value;
    }

    /**
     * Gets the value of the logic property.
     *
     * @return possible object is {@link Logic }
     * 
     */
    public Logic getLogic()
    {
        // Null if no Logic element was read or set. Reach the Position values only after checking.
        return logic;
    }

    /**
     * Sets the value of the logic property.
     *
     * @param value
     *        allowed object is {@link Logic }
     * 
     */
    public void setLogic(Logic value)
    {
        this.logic = value;
    }

}
