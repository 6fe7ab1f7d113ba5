/*
 * Declares the contract for adding edits and for querying them by critical severity or by edit id,
 * either as a list or as a yes/no check.
 */
package com.quaranix.cms.hh.pdgm.logic.validation;

import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditId_EN;

import java.util.List;

public interface EditCollectionIF
{

    // Method(s)

    List<EditIF> getCriticalEdits();

    List<EditIF> getEditId(EditId_EN editId);

    boolean hasCriticalEdits();

    boolean hasEditId(EditId_EN editId);

    void addEdit(EditIF thisEdit);

    void addEdits(List<EditIF> editList);

    List<EditIF> getEdits();

}
