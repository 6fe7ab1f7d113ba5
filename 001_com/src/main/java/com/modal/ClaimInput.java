/*
 * Holds the claim fields entered in the GUI and builds the grouper's Claim from them in the
 * constructor; getClaimContainer returns that same object for the grouper to fill with output. The
 * constructor copies the dx list and packs the ten risk flags and seven functional answers into
 * arrays in a fixed order. buildClaim reads those arrays by index, the functional one against
 * FUNCTIONAL_ITEMS, so the orders must stay in step. List items such as period timing are cut down
 * to their code before they go into the claim.
 */
package com.modal;

import com.modal.display.DxType;
import com.quaranix.cms.hh2.xml.data.claim.Claim;
import com.quaranix.cms.hh2.xml.data.claim.ClinicalFields;
import com.quaranix.cms.hh2.xml.data.claim.Diagnoses;
import com.quaranix.cms.hh2.xml.data.claim.Dx;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalField;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalFields;
import com.quaranix.cms.hh2.xml.data.claim.Input;
import com.quaranix.cms.hh2.xml.data.claim.Principal;
import com.quaranix.cms.hh2.xml.data.claim.Secondary;
import com.quaranix.cms.hh2.xml.data.claim.Subfield;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The claim as entered in the GUI, and the JAXB claim built from it once, for the grouper.
 */
public class ClaimInput {

	/** The functional items, in the order of the functional inputs. */
	private static final String[][] FUNCTIONAL_ITEMS = { { "M1800", "Grooming" }, { "M1810", "Dress Upper" },
			{ "M1820", "Dress Lower" }, { "M1830", "Bathing" }, { "M1840", "Toilet Transferring" },
			{ "M1850", "Transferring" }, { "M1860", "Ambulation" } };

	private final String claimId;
	private final String fromDate;
	private final String throughDate;
	private final String periodTiming;
	private final String referralSource;
	/**
	 * The list is copied, so rows added to or removed from the caller's list later do not reach
	 * this claim; the row objects themselves are shared.
	 */
	private final List<DiagnosisCode> dxCodes;
	/** M1033 items 1 to 10: falls ... none. */
	private final boolean[] m1033;
	/** Functional responses, as FUNCTIONAL_ITEMS. */
	private final String[] functional;
	/**
	 * Built once; every call to getClaimContainer returns this same object.
	 */
	private final Claim claim;

	public ClaimInput(String claimId, String fromDate, String throughDate, String periodTiming,
			String referralSource, List<DiagnosisCode> dxCodes, boolean falls, boolean weightLoss,
			boolean multipleHospitalizations, boolean multipleEmergency, boolean mentalBehavior, boolean compliance,
			boolean medications, boolean exhaustion, boolean otherRisks, boolean none, String grooming,
			String dressUpper, String dressLower, String bathing, String toileting, String transferring,
			String ambulation) {
		this.claimId = claimId;
		this.fromDate = fromDate;
		this.throughDate = throughDate;
		this.periodTiming = periodTiming;
		this.referralSource = referralSource;
		this.dxCodes = new ArrayList<>(dxCodes);
		// Index i holds risk item i + 1, and buildClaim writes that number as the subfield id.
		this.m1033 = new boolean[] { falls, weightLoss, multipleHospitalizations, multipleEmergency, mentalBehavior,
				compliance, medications, exhaustion, otherRisks, none };
		// Same order as FUNCTIONAL_ITEMS, which buildClaim pairs with it by index.
		this.functional = new String[] { grooming, dressUpper, dressLower, bathing, toileting, transferring,
				ambulation };
		// Runs last, after every field it reads has been assigned.
		this.claim = buildClaim();
	}

	/**
	 * The code of a list item such as "1 - Early": the text before " - ".
	 */
	private static String code(String item) {
		// Keeps element 0 of the split, so "1 - Early" gives "1". Text without the separator comes
		// back whole and trimmed, and null stays null.
		return item == null ? null : item.split(" - ")[0].trim();
	}

	private static Subfield subfield(String id, String value) {
		Subfield subfield = new Subfield();
		subfield.setId(id);
		subfield.setValue(value);
		return subfield;
	}

	private static FunctionalField functionalField(String id, String name) {
		FunctionalField field = new FunctionalField();
		field.setFieldId(id);
		field.setFieldName(name);
		return field;
	}

	private static Dx dx(String code) {
		Dx dx = new Dx();
		dx.setValue(code);
		return dx;
	}

	private Claim buildClaim() {
		ClinicalFields clinical = new ClinicalFields();
		clinical.setFromDate(fromDate);
		// An empty through date becomes null, so the claim carries no through date instead of an
		// empty value.
		clinical.setThroughDate(throughDate == null || throughDate.isEmpty() ? null : throughDate);
		clinical.setPeriodTiming(code(periodTiming));
		clinical.setReferralSource(code(referralSource));
		Diagnoses diagnoses = new Diagnoses();
		// Principal and Secondary are always present, even when they hold nothing, so Grouper can
		// read them without null checks.
		diagnoses.setPrincipal(new Principal());
		diagnoses.setSecondary(new Secondary());
		// Slot 0 is the principal unless it is a placeholder; secondaries go in id order
		if (!dxCodes.isEmpty() && !dxCodes.get(0).getDxType().isEmpty()) {
			// The test is only for an empty type, so a placeholder in slot 0 leaves Principal with
			// no Dx.
			diagnoses.getPrincipal().setDx(dx(dxCodes.get(0).getDiagnosis()));
		}
		// Rows are matched on SECONDARY's display text, because DiagnosisCode stores its type as a
		// string. Sorting by id gives table order: rows with ids 3, 1, 2 become the first, second
		// and third Dx entries as ids 1, 2, 3.
		dxCodes.stream().filter(d -> d.getDxType().equals(DxType.SECONDARY.toString()))
				.sorted(Comparator.comparingInt(DiagnosisCode::getId))
				.forEach(d -> diagnoses.getSecondary().getDx().add(dx(d.getDiagnosis())));
		clinical.setDiagnoses(diagnoses);

		FunctionalFields functionalFields = new FunctionalFields();
		// The M1033 field is always added, with one subfield per checked item only. Each subfield
		// has id i + 1 and value "1", so checking falls and none gives ids "1" and "10".
		FunctionalField risks = functionalField("M1033", "Risk for Hospitalization");
		for (int i = 0; i < m1033.length; i++) {
			if (m1033[i]) {
				risks.getSubfield().add(subfield(String.valueOf(i + 1), "1"));
			}
		}
		functionalFields.getFunctionalField().add(risks);
		// Each functional item gets one subfield that reuses the item's id and holds the chosen
		// answer's code, or null when nothing is chosen.
		for (int i = 0; i < FUNCTIONAL_ITEMS.length; i++) {
			FunctionalField field = functionalField(FUNCTIONAL_ITEMS[i][0], FUNCTIONAL_ITEMS[i][1]);
			field.getSubfield().add(subfield(FUNCTIONAL_ITEMS[i][0], code(functional[i])));
			functionalFields.getFunctionalField().add(field);
		}
		Input input = new Input();
		input.setClinicalFields(clinical);
		input.setFunctionalFields(functionalFields);
		Claim claim = new Claim();
		claim.setId(claimId);
		claim.setInput(input);
		return claim;
	}

	/**
	 * The JAXB claim built from these inputs; the grouper writes its output into it.
	 */
	public Claim getClaimContainer() {
		return claim;
	}

	@Override
	public String toString() {
		return "ClaimInput [claimId=" + claimId + ", fromDate=" + fromDate + ", throughDate=" + throughDate
				+ ", periodTiming=" + periodTiming + ", referralSource=" + referralSource + ", dxCodes=" + dxCodes
				+ ", m1033=" + Arrays.toString(m1033) + ", functional=" + Arrays.toString(functional) + "]";
	}
}
