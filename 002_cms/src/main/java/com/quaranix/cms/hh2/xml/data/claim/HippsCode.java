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
 *       &lt;attribute name="ClinicalGroup" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="ComorbidityPresent" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="EpisodeTiming" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Filler" use="required"
 *                  type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="FunctionalLevel" use="required"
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
@XmlRootElement(name = "HippsCode")
public class HippsCode
{

    /**
     * Five attributes and no child elements. Each part is held separately as a string, and this
     * class never joins them into one code.
     */
    @XmlAttribute(name = "ClinicalGroup", required = true)
    protected String clinicalGroup;
    /**
     * ComorbidityPresent is a string, not a boolean, so whatever text the XML holds is kept as is.
     */
    @XmlAttribute(name = "ComorbidityPresent", required = true)
    protected String comorbidityPresent;
    @XmlAttribute(name = "EpisodeTiming", required = true)
    protected String episodeTiming;
    /**
     * Filler is still a required attribute. If it is left null, no Filler attribute is written
     * when marshalling.
     */
    @XmlAttribute(name = "Filler", required = true)
    protected String filler;
    /**
     * No length or format checks happen here. Each value is whatever was read or set.
     */
    @XmlAttribute(name = "FunctionalLevel", required = true)
    protected String functionalLevel;

    /**
     * Gets the value of the clinicalGroup property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getClinicalGroup()
    {
        // May return null if the attribute was absent and no Schema validated the input.
        return clinicalGroup;
    }

    /**
     * Sets the value of the clinicalGroup property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setClinicalGroup(String value)
    {
        this.clinicalGroup = value;
    }

    /**
     * Gets the value of the comorbidityPresent property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getComorbidityPresent()
    {
        return comorbidityPresent;
    }

    /**
     * Sets the value of the comorbidityPresent property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setComorbidityPresent(String value)
    {
        this.comorbidityPresent = value;
    }

    /**
     * Gets the value of the episodeTiming property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getEpisodeTiming()
    {
        return episodeTiming;
    }

    /**
     * Sets the value of the episodeTiming property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setEpisodeTiming(String value)
    {
        this.episodeTiming = value;
    }

    /**
     * Gets the value of the filler property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFiller()
    {
        return filler;
    }

    /**
     * Sets the value of the filler property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFiller(String value)
    {
        this.filler = value;
    }

    /**
     * Gets the value of the functionalLevel property.
     *
     * @return
     *     possible object is {@link String }
     * 
     */
    public String getFunctionalLevel()
    {
        return functionalLevel;
    }

    /**
     * Sets the value of the functionalLevel property.
     *
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFunctionalLevel(String value)
    {
        this.functionalLevel = value;
    }

}
