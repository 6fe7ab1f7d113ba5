/*
 * Gathers edits in insertion order as an ArrayList that can also be queried. Edits enter through
 * addEdit or addEdits, and each query streams the whole list again on every call.
 */
package com.quaranix.cms.hh.pdgm.logic.validation;

import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditId_EN;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.stream.Collectors;

public class EditCollection extends ArrayList<EditIF> implements EditCollectionIF
{

    // Private Fields

    private static final long serialVersionUID = 1L;

    // Constructor(s)

    public EditCollection()
    {
        super();
    }

    // Public Method(s)

    // ===== Interface implementation

    @Override
    public List<EditIF> getCriticalEdits()
    {
        // Levels are compared by reference, so only the shared Level.SEVERE constant counts as
        // critical.
        return this.stream().filter((e) -> e.getServerityLevel() == Level.SEVERE)
            .collect(Collectors.toList());
    }

    @Override
    public boolean hasCriticalEdits()
    {
        return this.stream().anyMatch((e) -> e.getServerityLevel() == Level.SEVERE);
    }

    @Override
    public List<EditIF> getEditId(EditId_EN editId)
    {
        // Enum ids compare safely with ==; a null editId matches edits whose id is null.
        return this.stream().filter((e) -> e.getId() == editId).collect(Collectors.toList());
    }

    @Override
    public boolean hasEditId(EditId_EN editId)
    {
        return this.stream().anyMatch((e) -> e.getId() == editId);
    }

    @Override
    public void addEdit(EditIF thisEdit)
    {
        this.add(thisEdit);
    }

    @Override
    public List<EditIF> getEdits()
    {
        // Returns this collection itself rather than a copy, so a caller's changes alter it
        // directly.
        return this;
    }

    @Override
    public void addEdits(List<EditIF> editList)
    {
        this.addAll(editList);
    }
}
