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
 *         &lt;element ref="{}ClinicalFields"/>
 *         &lt;element ref="{}FunctionalFields"/>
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
    { "clinicalFields", "functionalFields" })
@XmlRootElement(name = "Input")
public class Input
{

    // ClinicalFields is written before FunctionalFields because of propOrder. Both are single
    // required elements.
    @XmlElement(name = "ClinicalFields", required = true)
    protected ClinicalFields clinicalFields;
    @XmlElement(name = "FunctionalFields", required = true)
    protected FunctionalFields functionalFields;

    /**
     * Gets the value of the clinicalFields property.
     *
     * @return possible object is {@link ClinicalFields }
     * 
     */
    public ClinicalFields getClinicalFields()
    {
        // Null if the element was absent. A chain such as getClinicalFields().getDiagnoses() needs
        // a null check at each step.
        return clinicalFields;
    }

    /**
     * Sets the value of the clinicalFields property.
     *
     * @param value
     *        allowed object is {@link ClinicalFields }
     * 
     */
    public void setClinicalFields(ClinicalFields value)
    {
        this.clinicalFields = value;
    }

    /**
     * Gets the value of the functionalFields property.
     *
     * @return possible object is
     *         {@link FunctionalFields }
     * 
     */
    public FunctionalFields getFunctionalFields()
    {
        // Unlike the list getters in the nested classes, this returns the field as is and may be
        // null.
        return functionalFields;
    }

    /**
     * Sets the value of the functionalFields property.
     *
     * @param value
     *        allowed object is
     *        {@link FunctionalFields }
     * 
     */
    public void setFunctionalFields(FunctionalFields value)
    {
        this.functionalFields = value;
    }

}
