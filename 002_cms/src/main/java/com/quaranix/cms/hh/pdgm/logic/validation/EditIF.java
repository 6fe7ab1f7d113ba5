/*
 * Describes one edit as a mutable record holding an id, a type and a java.util.logging severity
 * level. The edit collection treats an edit as critical only when its level is SEVERE.
 */
package com.quaranix.cms.hh.pdgm.logic.validation;

import com.quaranix.cms.hh.pdgm.common.abstr.DescribableIF;
import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditId_EN;
import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditType_EN;

import java.util.logging.Level;

public interface EditIF extends DescribableIF
{

    // Method(s)

    public EditId_EN getId();

    public void setId(EditId_EN editId);

    public EditType_EN getType();

    public void setType(EditType_EN editType);

    public Level getServerityLevel();

    public void setServerityLevel(Level level);

}
