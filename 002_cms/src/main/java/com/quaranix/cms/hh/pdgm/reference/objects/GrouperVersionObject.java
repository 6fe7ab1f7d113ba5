/*
 * Carries one version table row as fixed values: a name, a HIPPS version number, a start and end
 * date, a class name and a description. The constructor stores its arguments unchecked and only
 * getters follow, so a row never changes once built.
 */
package com.quaranix.cms.hh.pdgm.reference.objects;

/**
 * One row of the version table. Dates are yyyyMMdd strings, both ends inclusive.
 */
public class GrouperVersionObject
{
    // Private Fields

    private final String name;
    private final Integer hippsVersion;
    private final String startDate;
    private final String endDate;
    /**
     * HHGrouper passes this same table column to Class.forName, so it must be a fully qualified
     * class name with an (Integer, GrouperVersionObject) constructor.
     */
    private final String className;
    private final String description;

    // Constructor(s)

    public GrouperVersionObject(String name, Integer hippsVersion, String startDate, String endDate,
        String className, String description)
    {
        this.name = name;
        this.hippsVersion = hippsVersion;
        this.startDate = startDate;
        this.endDate = endDate;
        this.className = className;
        this.description = description;
    }

    // Public Method(s)

    public String getName()
    {
        return name;
    }

    public Integer getHippsVersion()
    {
        return hippsVersion;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public String getClassName()
    {
        return className;
    }

    public String getDescription()
    {
        return description;
    }
}
