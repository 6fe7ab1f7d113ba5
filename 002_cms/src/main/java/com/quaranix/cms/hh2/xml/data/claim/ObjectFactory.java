package com.quaranix.cms.hh2.xml.data.claim;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.quaranix.cms.hh2.xml.data.claim package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package: com.quaranix.cms.hh2.xml.data.claim
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link Claims }
     * 
     */
    public Claims createClaims()
    {
        // JAXB finds the classes of this package through this registry. A JAXBContext built from
        // ObjectFactory.class knows only the types that have a create method here.
        return new Claims();
    }

    /**
     * Create an instance of {@link Claim }
     * 
     */
    public Claim createClaim()
    {
        // Returns a Claim with every field null. Setting the four required children and both
        // attributes is up to the caller.
        return new Claim();
    }

    /**
     * Create an instance of {@link Input }
     * 
     */
    public Input createInput()
    {
        // Returns an Input with both children null.
        return new Input();
    }

    /**
     * Create an instance of {@link ClinicalFields }
     * 
     */
    public ClinicalFields createClinicalFields()
    {
        return new ClinicalFields();
    }

    /**
     * Create an instance of {@link Diagnoses }
     * 
     */
    public Diagnoses createDiagnoses()
    {
        return new Diagnoses();
    }

    /**
     * Create an instance of {@link Principal }
     * 
     */
    public Principal createPrincipal()
    {
        return new Principal();
    }

    /**
     * Create an instance of {@link Dx }
     * 
     */
    public Dx createDx()
    {
        return new Dx();
    }

    /**
     * Create an instance of {@link Secondary }
     * 
     */
    public Secondary createSecondary()
    {
        return new Secondary();
    }

    /**
     * Create an instance of {@link FunctionalFields }
     * 
     */
    public FunctionalFields createFunctionalFields()
    {
        return new FunctionalFields();
    }

    /**
     * Create an instance of {@link FunctionalField }
     * 
     */
    public FunctionalField createFunctionalField()
    {
        // A new FunctionalField starts with a null subfield list. getSubfield() creates it on
        // first call.
        return new FunctionalField();
    }

    /**
     * Create an instance of {@link Subfield }
     * 
     */
    public Subfield createSubfield()
    {
        return new Subfield();
    }

    /**
     * Create an instance of {@link Output }
     * 
     */
    public Output createOutput()
    {
        return new Output();
    }

    /**
     * Create an instance of {@link VersionUsed }
     * 
     */
    public VersionUsed createVersionUsed()
    {
        return new VersionUsed();
    }

    /**
     * Create an instance of {@link HippsCode }
     * 
     */
    public HippsCode createHippsCode()
    {
        return new HippsCode();
    }

    /**
     * Create an instance of {@link ValidityFlag }
     * 
     */
    public ValidityFlag createValidityFlag()
    {
        return new ValidityFlag();
    }

    /**
     * Create an instance of {@link GrouperReturnCode }
     * 
     */
    public GrouperReturnCode createGrouperReturnCode()
    {
        return new GrouperReturnCode();
    }

    /**
     * Create an instance of {@link Details }
     * 
     */
    public Details createDetails()
    {
        return new Details();
    }

    /**
     * Create an instance of {@link Validation }
     * 
     */
    public Validation createValidation()
    {
        return new Validation();
    }

    /**
     * Create an instance of {@link Message }
     * 
     */
    public Message createMessage()
    {
        return new Message();
    }

    /**
     * Create an instance of {@link Logic }
     * 
     */
    public Logic createLogic()
    {
        return new Logic();
    }

    /**
     * Create an instance of {@link Position1 }
     * 
     */
    public Position1 createPosition1()
    {
        return new Position1();
    }

    /**
     * Create an instance of {@link Position2 }
     * 
     */
    public Position2 createPosition2()
    {
        return new Position2();
    }

    /**
     * Create an instance of {@link Position3 }
     * 
     */
    public Position3 createPosition3()
    {
        return new Position3();
    }

    /**
     * Create an instance of {@link Position4 }
     * 
     */
    public Position4 createPosition4()
    {
        return new Position4();
    }

    /**
     * Create an instance of {@link Position5 }
     * 
     */
    public Position5 createPosition5()
    {
        // Each position has its own factory method because each is a distinct type.
        return new Position5();
    }

    /**
     * Create an instance of {@link Options }
     * 
     */
    public Options createOptions()
    {
        // A newly bound class needs a create method here, or a context built from this factory
        // will not recognise it.
        return new Options();
    }

}
