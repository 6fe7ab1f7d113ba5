package com.quaranix.cms.hh2.xml.data.claim;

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
 *         &lt;element ref="{}Diagnoses"/>
 *       &lt;/sequence>
 *       &lt;attribute name="FromDate" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PeriodTiming" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ReferralSource" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ThroughDate" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
    { "diagnoses" })
@XmlRootElement(name = "ClinicalFields")
public class ClinicalFields
{

    // Only Diagnoses is a child element. FromDate, PeriodTiming and ReferralSource are attributes
    // of ClinicalFields. propOrder orders elements only, so it lists just diagnoses.
    @XmlElement(name = "Diagnoses", required = true)
    protected Diagnoses diagnoses;
    // FromDate is kept as a plain string. No date format or parsing is applied here, so any check
    // must happen where the value is read.
    @XmlAttribute(name = "FromDate", required = true)
    protected String fromDate;
    @XmlAttribute(name = "PeriodTiming", required = true)
    protected String periodTiming;
    // All three attributes are raw strings with no allowed-value checks in this class. An
    // attribute missing from the XML leaves its field null.
    @XmlAttribute(name = "ReferralSource", required = true)
    protected String referralSource;
    // Optional. When present, the grouper picks its version by this date instead of FromDate.
    @XmlAttribute(name = "ThroughDate")
    protected String throughDate;

    /**
     * Gets the value of the diagnoses property.
     *
     * @return possible object is
     *         {@link Diagnoses }
     * 
     */
    public Diagnoses getDiagnoses()
    {
        // Null if no Diagnoses element was read or set. Callers reaching principal or secondary
        // diagnoses must check this first.
        return diagnoses;
    }

    /**
     * Sets the value of the diagnoses property.
     *
     * @param value
     *        allowed object is
     *        {@link Diagnoses }
     * 
     */
    public void setDiagnoses(Diagnoses value)
    {
        this.diagnoses = value;
    }

    /**
     * Gets the value of the fromDate property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getFromDate()
    {
        // Returns the text exactly as read. It may be null, or empty when the attribute is present
        // but blank.
        return fromDate;
    }

    /**
     * Sets the value of the fromDate property.
     *
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setFromDate(String value)
    {
        this.fromDate = value;
    }

    /**
     * Gets the value of the periodTiming property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getPeriodTiming()
    {
        return periodTiming;
    }

    /**
     * Sets the value of the periodTiming property.
     *
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setPeriodTiming(String value)
    {
        this.periodTiming = value;
    }

    /**
     * Gets the value of the referralSource property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getReferralSource()
    {
        return referralSource;
    }

    /**
     * Sets the value of the referralSource property.
     *
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setReferralSource(String value)
    {
        this.referralSource = value;
    }

    /**
     * Gets the value of the throughDate property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getThroughDate()
    {
        return throughDate;
    }

    /**
     * Sets the value of the throughDate property.
     *
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setThroughDate(String value)
    {
        this.throughDate = value;
    }

}
