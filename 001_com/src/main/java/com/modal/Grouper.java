/*
 * Formats a grouped claim as text. The summary gives the id, dates, version, HIPPS code, validity
 * and return code. The detailed report adds the inputs, validation messages and the five HIPPS
 * positions. Each call to getOutputReport stores its text in one static field shared by all
 * instances, and writeOutputToFile saves whatever that field holds. A save therefore writes the
 * report from the most recent call on any Grouper.
 */
package com.modal;

import com.quaranix.cms.hh2.xml.data.claim.Claim;
import com.quaranix.cms.hh2.xml.data.claim.ClinicalFields;
import com.quaranix.cms.hh2.xml.data.claim.Dx;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalField;
import com.quaranix.cms.hh2.xml.data.claim.Logic;
import com.quaranix.cms.hh2.xml.data.claim.Message;
import com.quaranix.cms.hh2.xml.data.claim.Output;
import com.quaranix.cms.hh2.xml.data.claim.Subfield;
import com.utilities.Log;
import com.utilities.component.ComponentManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The reports of a grouped claim. The last report made is the one that is saved.
 */
public class Grouper {

	/**
	 * Starts empty, so a save before any report writes an empty file.
	 */
	private static String lastReport = "";
	private final Claim claim;

	public Grouper(Claim claim) {
		this.claim = claim;
	}

	/**
	 * Pads the name and its colon to 34 columns, then adds the value and a line separator; a null
	 * value prints as nothing. "Claim ID:" is 9 characters, so 25 spaces follow it.
	 */
	private static String line(String name, Object value) {
		return String.format("%-34s%s%n", name + ":", value == null ? "" : value);
	}

	/**
	 * Looks the code up in the grouper version for the claim's from date. When that lookup gives
	 * empty text, the bare code is shown.
	 */
	private String withDescription(String code) {
		String description = ComponentManager.getDxDescription(code, claim.getInput().getClinicalFields().getFromDate());
		return description.isEmpty() ? code : code + " - " + description;
	}

	public String getOutputReport(boolean isDetailed) {
		ClinicalFields clinical = claim.getInput().getClinicalFields();
		// The claim must already be grouped: the output and its parts, and in the detailed section
		// the details, are read with no null checks.
		Output output = claim.getOutput();
		StringBuilder sb = new StringBuilder();
		sb.append(line("Claim ID", claim.getId()));
		sb.append(line("From Date", clinical.getFromDate()));
		sb.append(line("Through Date", clinical.getThroughDate()));
		sb.append(line("Version Used",
				output.getVersionUsed().getValue() + " - " + output.getVersionUsed().getDescription()));
		// The five HIPPS parts are joined with no separator, so the parts 2, B, A, 3 and 1 give
		// "2BA31".
		sb.append(line("HIPPS Code",
				output.getHippsCode().getEpisodeTiming() + output.getHippsCode().getClinicalGroup()
						+ output.getHippsCode().getFunctionalLevel() + output.getHippsCode().getComorbidityPresent()
						+ output.getHippsCode().getFiller()));
		sb.append(line("Validity Flag",
				output.getValidityFlag().getValue() + " - " + output.getValidityFlag().getDescription()));
		sb.append(line("Return Code",
				output.getGrouperReturnCode().getValue() + " - " + output.getGrouperReturnCode().getDescription()));
		if (isDetailed) {
			sb.append(String.format("%nInputs%n"));
			sb.append(line("Period Timing", clinical.getPeriodTiming()));
			sb.append(line("Referral Source", clinical.getReferralSource()));
			Dx principal = clinical.getDiagnoses().getPrincipal().getDx();
			// With no principal Dx the line is still written, with an empty value.
			sb.append(line("Principal Dx", principal == null ? null : withDescription(principal.getValue())));
			List<Dx> secondary = clinical.getDiagnoses().getSecondary().getDx();
			// Numbered from 1 in claim order, which ClaimInput sets by row id.
			for (int i = 0; i < secondary.size(); i++) {
				sb.append(line("Secondary Dx " + (i + 1), withDescription(secondary.get(i).getValue())));
			}
			for (FunctionalField field : claim.getInput().getFunctionalFields().getFunctionalField()) {
				List<String> values = new ArrayList<>();
				for (Subfield subfield : field.getSubfield()) {
					// For M1033 the report lists which items are checked, so it shows subfield
					// ids; every other field shows its answer value.
					values.add(field.getFieldId().equals("M1033") ? subfield.getId() : subfield.getValue());
				}
				sb.append(line(field.getFieldId() + " " + field.getFieldName(), String.join(", ", values)));
			}
			sb.append(String.format("%nValidation Messages%n"));
			for (Message message : claim.getDetails().getValidation().getMessage()) {
				sb.append(String.format("%s %s %s: %s%n", message.getId(), message.getSeverity(), message.getType(),
						message.getDescription()));
			}
			sb.append(String.format("%nHIPPS Positions%n"));
			Logic logic = claim.getDetails().getLogic();
			// Only position 1 is tested. When it is null, all five lines are replaced by the
			// not-grouped note.
			if (logic.getPosition1() != null) {
				sb.append(line("Position 1", logic.getPosition1().getValue() + " - " + logic.getPosition1().getDescription()));
				sb.append(line("Position 2", logic.getPosition2().getValue() + " - " + logic.getPosition2().getDescription()));
				sb.append(line("Position 3", logic.getPosition3().getValue() + " - " + logic.getPosition3().getDescription()));
				sb.append(line("Position 4", logic.getPosition4().getValue() + " - " + logic.getPosition4().getDescription()));
				sb.append(line("Position 5", logic.getPosition5().getValue() + " - " + logic.getPosition5().getDescription()));
			} else {
				sb.append(String.format("Not grouped: the claim has a critical edit%n"));
			}
		}
		// Stored before it is returned, so a save writes exactly this text, whether detailed or
		// not.
		lastReport = sb.toString();
		return lastReport;
	}

	/**
	 * Writes the last report made to the file.
	 */
	public static void writeOutputToFile(File file) {
		try {
			// Replaces any existing content. A failure is logged and not thrown, so the caller
			// gets no sign of it.
			Files.writeString(file.toPath(), lastReport);
		} catch (IOException e) {
			Log.l("Saving the report to " + file + " failed: " + e, Log.ERROR_LEVEL.ERROR);
		}
	}
}
