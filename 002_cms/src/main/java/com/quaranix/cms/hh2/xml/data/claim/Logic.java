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
 *         &lt;element ref="{}Position1"/>
 *         &lt;element ref="{}Position2"/>
 *         &lt;element ref="{}Position3"/>
 *         &lt;element ref="{}Position4"/>
 *         &lt;element ref="{}Position5"/>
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
    { "position1", "position2", "position3", "position4", "position5" })
@XmlRootElement(name = "Logic")
public class Logic
{

    // Five separately typed elements, written strictly in the order Position1 to Position5 because
    // of propOrder. Moving the field declarations alone does not change the XML order.
    @XmlElement(name = "Position1", required = true)
    protected Position1 position1;
    @XmlElement(name = "Position2", required = true)
    protected Position2 position2;
    @XmlElement(name = "Position3", required = true)
    protected Position3 position3;
    @XmlElement(name = "Position4", required = true)
    protected Position4 position4;
    // Each position has its own class, so one position's value cannot be assigned to another. The
    // schema requires all five, but any may be null in memory.
    @XmlElement(name = "Position5", required = true)
    protected Position5 position5;

    /**
     * Gets the value of the position1 property.
     *
     * @return possible object is {@link Position1 }
     * 
     */
    public Position1 getPosition1()
    {
        // Null when Position1 was absent or never set. The same holds for each of the other
        // position getters.
        return position1;
    }

    /**
     * Sets the value of the position1 property.
     *
     * @param value
     *        allowed object is {@link Position1 }
     * 
     */
    public void setPosition1(Position1 value)
    {
        this.position1 = value;
    }

    /**
     * Gets the value of the position2 property.
     *
     * @return possible object is {@link Position2 }
     * 
     */
    public Position2 getPosition2()
    {
        return position2;
    }

    /**
     * Sets the value of the position2 property.
     *
     * @param value
     *        allowed object is {@link Position2 }
     * 
     */
    public void setPosition2(Position2 value)
    {
        this.position2 = value;
    }

    /**
     * Gets the value of the position3 property.
     *
     * @return possible object is {@link Position3 }
     * 
     */
    public Position3 getPosition3()
    {
        return position3;
    }

    /**
     * Sets the value of the position3 property.
     *
     * @param value
     *        allowed object is {@link Position3 }
     * 
     */
    public void setPosition3(Position3 value)
    {
        this.position3 = value;
    }

    /**
     * Gets the value of the position4 property.
     *
     * @return possible object is {@link Position4 }
     * 
     */
    public Position4 getPosition4()
    {
        return position4;
    }

    /**
     * Sets the value of the position4 property.
     *
     * @param value
     *        allowed object is {@link Position4 }
     * 
     */
    public void setPosition4(Position4 value)
    {
        this.position4 = value;
    }

    /**
     * Gets the value of the position5 property.
     *
     * @return possible object is {@link Position5 }
     * 
     */
    public Position5 getPosition5()
    {
        // Null when Position5 was absent or never set.
        return position5;
    }

    /**
     * Sets the value of the position5 property.
     *
     * @param value
     *        allowed object is {@link Position5 }
     * 
     */
    public void setPosition5(Position5 value)
    {
        this.position5 = value;
    }

}
