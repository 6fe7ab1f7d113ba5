/*
 * Holds one validation result as an id, a type, a severity and a description. The constructor
 * stores all four as given, nulls included. Each one can be replaced afterwards through the
 * setters that EditIF declares.
 */
package com.quaranix.cms.hh.pdgm.logic.validation;

import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditId_EN;
import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditType_EN;

import java.util.logging.Level;

/**
 * One validation result raised by the grouper.
 */
public class Edit implements EditIF
{
    // Private Fields

    private EditId_EN id;
    private EditType_EN type;
    /**
     * The severity is a java.util.logging.Level, so it compares with standard levels such as
     * SEVERE or WARNING. getServerityLevel and setServerityLevel read and write this field.
     */
    private Level level;
    private String description;

    // Constructor(s)

    public Edit(EditId_EN id, EditType_EN type, Level level, String description)
    {
        this.id = id;
        this.type = type;
        this.level = level;
        this.description = description;
    }

    // Public Method(s)

    @Override
    public EditId_EN getId()
    {
        return id;
    }

    @Override
    public void setId(EditId_EN editId)
    {
        this.id = editId;
    }

    @Override
    public EditType_EN getType()
    {
        return type;
    }

    @Override
    public void setType(EditType_EN editType)
    {
        this.type = editType;
    }

    @Override
    public Level getServerityLevel()
    {
        return level;
    }

    @Override
    public void setServerityLevel(Level level)
    {
        this.level = level;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public void setDescription(String description)
    {
        this.description = description;
    }
}
