package com.quaranix.cms.hh2.xml.data.claim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: a sequence of {@link Message } elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
    { "message" })
@XmlRootElement(name = "Validation")
public class Validation
{

    @XmlElement(name = "Message")
    protected List<Message> message;

    /**
     * Gets the value of the message property: the live list, created on first access.
     * 
     */
    public List<Message> getMessage()
    {
        if (message == null)
        {
            message = new ArrayList<Message>();
        }
        return this.message;
    }

}
