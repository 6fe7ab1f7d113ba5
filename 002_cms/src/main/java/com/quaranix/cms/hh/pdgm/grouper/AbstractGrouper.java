/*
 * Groups a home health claim for one grouper version and produces a five-part HIPPS code. The
 * protected constructor, called by a subclass with the version number and version object, loads
 * the five CSV tables from the classpath. It then indexes them into lookup maps: diagnoses,
 * clinical groups and thresholds by first column, functional points by "item|response", and
 * interacting subgroup pairs in both orders. group() reads the claim input with empty defaults and
 * runs validate(). It calls derivePositions() only when no critical edit was raised, then writes
 * Output and Details back into the claim. The loadDescription flag decides whether diagnosis
 * descriptions appear in the position 2 text.
 */
package com.quaranix.cms.hh.pdgm.grouper;

import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditId_EN;
import com.quaranix.cms.hh.pdgm.data.meta.enumer.EditType_EN;
import com.quaranix.cms.hh.pdgm.logic.validation.Edit;
import com.quaranix.cms.hh.pdgm.logic.validation.EditCollection;
import com.quaranix.cms.hh.pdgm.logic.validation.EditIF;
import com.quaranix.cms.hh.pdgm.reference.objects.GrouperVersionObject;
import com.quaranix.cms.hh2.xml.data.claim.Claim;
import com.quaranix.cms.hh2.xml.data.claim.ClinicalFields;
import com.quaranix.cms.hh2.xml.data.claim.Details;
import com.quaranix.cms.hh2.xml.data.claim.Diagnoses;
import com.quaranix.cms.hh2.xml.data.claim.Dx;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalField;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalFields;
import com.quaranix.cms.hh2.xml.data.claim.GrouperReturnCode;
import com.quaranix.cms.hh2.xml.data.claim.HippsCode;
import com.quaranix.cms.hh2.xml.data.claim.Input;
import com.quaranix.cms.hh2.xml.data.claim.Logic;
import com.quaranix.cms.hh2.xml.data.claim.Message;
import com.quaranix.cms.hh2.xml.data.claim.Output;
import com.quaranix.cms.hh2.xml.data.claim.Position1;
import com.quaranix.cms.hh2.xml.data.claim.Position2;
import com.quaranix.cms.hh2.xml.data.claim.Position3;
import com.quaranix.cms.hh2.xml.data.claim.Position4;
import com.quaranix.cms.hh2.xml.data.claim.Position5;
import com.quaranix.cms.hh2.xml.data.claim.Subfield;
import com.quaranix.cms.hh2.xml.data.claim.Validation;
import com.quaranix.cms.hh2.xml.data.claim.ValidityFlag;
import com.quaranix.cms.hh2.xml.data.claim.VersionUsed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * The grouping engine of one grouper version: validates a claim into an EditCollection and writes
 * the HIPPS code, its derivation and the edits back into the claim. The reference tables are CSV
 * resources with their header row first.
 */
public abstract class AbstractGrouper
{
    // Private Fields

    private static final String TABLE_PATH = "/com/quaranix/cms/hh/pdgm/data/tables/";
    /** The functional items whose responses are scored for HIPPS position 3. */
    private static final List<String> FUNCTIONAL_ITEMS = List.of("M1800", "M1810", "M1820",
        "M1830", "M1840", "M1850", "M1860");
    /**
     * M1033 is scored by counting its checked subfields, not by a single response, so it is kept
     * out of FUNCTIONAL_ITEMS.
     */
    private static final String M1033 = "M1033";
    private static final List<String> TABLE_NAMES = List.of("ClinicalGroups", "Diagnoses",
        "Interactions", "FunctionalPoints", "Thresholds");
    /**
     * Subfield ids of M1033 that count toward its points; subfields with other ids are ignored.
     */
    private static final Set<String> M1033_SCORED_ITEMS = Set.of("1", "2", "3", "4", "5", "6", "7");

    /**
     * Written out as HIPPS position 5.
     */
    private final Integer intHippsVer;
    private final GrouperVersionObject grouperVersionObject;
    private final Date startDate;
    private final Date endDate;
    /**
     * LinkedHashMap keeps the TABLE_NAMES order, so getTableNames returns the tables in that
     * order; each list still holds its header row.
     */
    private final Map<String, List<String[]>> tables = new LinkedHashMap<>();
    /**
     * Keyed by diagnosis code; column 1 is the description, column 2 the clinical group (empty
     * when the code cannot be a principal diagnosis), column 3 the comorbidity subgroup (empty
     * when none).
     */
    private final Map<String, String[]> diagnoses;
    /**
     * Column 1 of a row supplies the group name used in the position 2 description.
     */
    private final Map<String, String[]> clinicalGroups;
    /**
     * Column 1 is the highest total that still gives level A, and column 2 the highest that gives
     * level B.
     */
    private final Map<String, String[]> thresholds;
    /**
     * Maps "item|response" to a points string; the FunctionalPoints row M1800,0,0 becomes
     * "M1800|0" → "0". M1033 rows land here too but are only read through rows().
     */
    private final Map<String, String> points = new HashMap<>();
    private final Set<String> interactions = new HashSet<>();
    /**
     * Defaults to false, so descriptions stay empty until setLoadDescription(true) is called.
     */
    private boolean loadDescription;

    // Constructor(s)

    protected AbstractGrouper(Integer intHippsVer, GrouperVersionObject grouperVersionObject)
        throws ParseException
    {
        this.intHippsVer = intHippsVer;
        this.grouperVersionObject = grouperVersionObject;
        // A version start or end date that is not a strict yyyyMMdd date makes the constructor
        // throw ParseException.
        this.startDate = parseDate(grouperVersionObject.getStartDate());
        this.endDate = parseDate(grouperVersionObject.getEndDate());
        // All five tables must exist; readTable throws IllegalStateException for any missing
        // resource.
        for (String name : TABLE_NAMES)
        {
            tables.put(name, readTable(name));
        }
        // The lookup maps are built after every table is read, because byFirstColumn and rows read
        // from the tables map.
        diagnoses = byFirstColumn("Diagnoses");
        clinicalGroups = byFirstColumn("ClinicalGroups");
        thresholds = byFirstColumn("Thresholds");
        for (String[] row : rows("FunctionalPoints"))
        {
            points.put(row[0] + "|" + row[1], row[2]);
        }
        for (String[] row : rows("Interactions"))
        {
            // Both orders are stored, so checking a pair of subgroups does not depend on the order
            // in which they appear.
            interactions.add(row[0] + "|" + row[1]);
            interactions.add(row[1] + "|" + row[0]);
        }
    }

    // Public Method(s)

    /**
     * Reads a table resource; the header row comes first.
     */
    public static List<String[]> readTable(String name)
    {
        // The leading slash in TABLE_PATH makes the resource path absolute from the classpath
        // root.
        InputStream in = AbstractGrouper.class.getResourceAsStream(TABLE_PATH + name + ".csv");
        if (in == null)
        {
            throw new IllegalStateException("Missing table " + name);
        }
        List<String[]> table = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(in, StandardCharsets.UTF_8)))
        {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                // Blank lines are skipped and never become rows, so the first non-blank line is
                // the header.
                if (!line.isBlank())
                {
                    // The limit -1 keeps trailing empty fields: "X,desc,," splits into four
                    // elements, so row[3] is "" rather than out of bounds.
                    table.add(line.split(",", -1));
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return Collections.unmodifiableList(table);
    }

    /**
     * Parses a yyyyMMdd date strictly: the whole text must be a real calendar date.
     */
    private static Date parseDate(String date) throws ParseException
    {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 20220230 instead of rolling them
        // into March.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        // parse with a ParsePosition returns null on failure instead of throwing; a null input
        // also gives null, so the check below never calls length() on null.
        Date parsed = date == null ? null : format.parse(date, position);
        // The index check rejects trailing text: "20220101x" parses up to index 8, which is not
        // the length 9, so the date is refused.
        if (parsed == null || position.getIndex() != date.length())
        {
            throw new ParseException("Not a yyyyMMdd date: " + date, position.getErrorIndex());
        }
        return parsed;
    }

    /**
     * True when the yyyyMMdd date lies within this version's start and end dates.
     */
    public boolean isInRange(String date)
    {
        try
        {
            Date d = parseDate(date);
            // Both ends are inclusive: a date equal to the start date or to the end date is in
            // range.
            return !d.before(startDate) && !d.after(endDate);
        }
        catch (ParseException e)
        {
            // A date that cannot be parsed counts as out of range instead of throwing.
            return false;
        }
    }

    public GrouperVersionObject getGrouperVersionObject()
    {
        return grouperVersionObject;
    }

    public List<String> getTableNames()
    {
        // Returns a new list each time, so callers cannot add or remove table names.
        return new ArrayList<>(tables.keySet());
    }

    /**
     * The rows of a reference table, header row first, or null when there is no such table.
     */
    public List<String[]> getTable(String name)
    {
        return tables.get(name);
    }

    public void setLoadDescription(boolean loadDescription)
    {
        this.loadDescription = loadDescription;
    }

    /**
     * The description of a diagnosis code, or "" when the code is unknown or descriptions are not
     * loaded.
     */
    public String getDxDescription(String code)
    {
        String[] row = code == null ? null : diagnoses.get(code);
        // A row exists only for a known code; a null or unknown code, or descriptions being off,
        // gives "".
        return loadDescription && row != null ? row[1] : "";
    }

    /**
     * Validates the claim and writes its Output and Details. With a critical edit the HIPPS parts
     * stay empty and the return code is the first critical edit's.
     */
    public void group(Claim claim)
    {
        // Missing parts of the input are replaced with empty objects, so validate reports them as
        // blank values through edits instead of failing. These new objects are not attached to the
        // claim.
        Input input = claim.getInput() != null ? claim.getInput() : new Input();
        ClinicalFields clinical = input.getClinicalFields() != null ? input.getClinicalFields()
            : new ClinicalFields();
        Diagnoses dxs = clinical.getDiagnoses() != null ? clinical.getDiagnoses() : new Diagnoses();
        FunctionalFields functional = input.getFunctionalFields() != null
            ? input.getFunctionalFields() : new FunctionalFields();
        // pdx is null when the principal or its Dx is absent, which validate reports as
        // PDX_MISSING.
        String pdx = dxs.getPrincipal() != null && dxs.getPrincipal().getDx() != null
            ? dxs.getPrincipal().getDx().getValue() : null;
        List<String> sdx = new ArrayList<>();
        if (dxs.getSecondary() != null)
        {
            for (Dx dx : dxs.getSecondary().getDx())
            {
                sdx.add(dx.getValue());
            }
        }
        // Validation must come first, because derivePositions parses and looks up values without
        // checking them.
        EditCollection edits = validate(clinical, pdx, sdx, functional);

        HippsCode hipps = new HippsCode();
        Logic logic = new Logic();
        // The HIPPS parts start empty, so an invalid claim still carries a HippsCode with blank
        // parts.
        hipps.setEpisodeTiming("");
        hipps.setClinicalGroup("");
        hipps.setFunctionalLevel("");
        hipps.setComorbidityPresent("");
        hipps.setFiller("");
        if (!edits.hasCriticalEdits())
        {
            derivePositions(clinical, pdx, sdx, functional, hipps, logic);
        }
        // Its return code and description become the claim's grouper return code and description.
        EditIF firstCritical = edits.hasCriticalEdits() ? edits.getCriticalEdits().get(0) : null;

        Output output = new Output();
        VersionUsed versionUsed = new VersionUsed();
        versionUsed.setValue(grouperVersionObject.getName());
        versionUsed.setDescription(grouperVersionObject.getDescription());
        output.setVersionUsed(versionUsed);
        output.setHippsCode(hipps);
        ValidityFlag validity = new ValidityFlag();
        validity.setValue(firstCritical == null ? "1" : "0");
        validity.setDescription(firstCritical == null ? "Valid" : "Invalid");
        output.setValidityFlag(validity);
        GrouperReturnCode returnCode = new GrouperReturnCode();
        // "00" means the claim was grouped; otherwise the code is the edit's own, such as "06" for
        // PDX_MISSING.
        returnCode.setValue(firstCritical == null ? "00" : firstCritical.getId().getReturnCode());
        returnCode.setDescription(
            firstCritical == null ? "Claim grouped" : firstCritical.getDescription());
        output.setGrouperReturnCode(returnCode);

        Validation validation = new Validation();
        // Every edit in the collection becomes a message, including warnings, whether or not the
        // claim was grouped.
        for (EditIF edit : edits.getEdits())
        {
            Message message = new Message();
            message.setId(edit.getId().getReturnCode());
            message.setType(edit.getType().name());
            message.setSeverity(edit.getServerityLevel().getName());
            message.setDescription(edit.getDescription());
            validation.getMessage().add(message);
        }
        Details details = new Details();
        details.setValidation(validation);
        details.setLogic(logic);
        claim.setOutput(output);
        claim.setDetails(details);
    }

    // Private Method(s)

    private EditCollection validate(ClinicalFields clinical, String pdx, List<String> sdx,
        FunctionalFields functional)
    {
        EditCollection edits = new EditCollection();
        String fromDate = clinical.getFromDate();
        // The date checks form one else-if chain, so a claim gets at most one date edit: missing,
        // then not a date, then out of range.
        if (isBlank(fromDate))
        {
            edits.addEdit(edit(EditId_EN.FROM_DATE_MISSING, EditType_EN.DATE, Level.SEVERE, null));
        }
        else if (!isDate(fromDate))
        {
            edits.addEdit(
                edit(EditId_EN.FROM_DATE_INVALID, EditType_EN.DATE, Level.SEVERE, fromDate));
        }
        else if (!isInRange(fromDate))
        {
            edits.addEdit(
                edit(EditId_EN.FROM_DATE_OUT_OF_RANGE, EditType_EN.DATE, Level.SEVERE, fromDate));
        }
        // Only the exact strings "1" and "2" pass; null, " 1" or "3" raise the edit.
        if (!isOneOrTwo(clinical.getPeriodTiming()))
        {
            edits.addEdit(edit(EditId_EN.PERIOD_TIMING_INVALID, EditType_EN.CLINICAL, Level.SEVERE,
                clinical.getPeriodTiming()));
        }
        if (!isOneOrTwo(clinical.getReferralSource()))
        {
            edits.addEdit(edit(EditId_EN.REFERRAL_SOURCE_INVALID, EditType_EN.CLINICAL,
                Level.SEVERE, clinical.getReferralSource()));
        }
        // The principal diagnosis gets at most one edit: missing, unknown, or known but with an
        // empty clinical group column.
        if (isBlank(pdx))
        {
            edits.addEdit(edit(EditId_EN.PDX_MISSING, EditType_EN.DIAGNOSIS, Level.SEVERE, null));
        }
        else if (!diagnoses.containsKey(pdx))
        {
            edits.addEdit(edit(EditId_EN.PDX_UNKNOWN, EditType_EN.DIAGNOSIS, Level.SEVERE, pdx));
        }
        else if (diagnoses.get(pdx)[2].isEmpty())
        {
            edits.addEdit(
                edit(EditId_EN.PDX_NO_CLINICAL_GROUP, EditType_EN.DIAGNOSIS, Level.SEVERE, pdx));
        }
        // Unknown secondary codes only raise a warning; derivePositions skips them later because
        // their lookup returns null.
        for (String code : sdx)
        {
            if (!diagnoses.containsKey(code))
            {
                edits.addEdit(
                    edit(EditId_EN.SDX_UNKNOWN, EditType_EN.DIAGNOSIS, Level.WARNING, code));
            }
        }
        // Each of the seven items needs a response that has a points row; "M1800" with response
        // "0" passes because "M1800|0" is a key in points. M1033 is not checked here.
        for (String item : FUNCTIONAL_ITEMS)
        {
            String response = response(functional, item);
            if (isBlank(response))
            {
                edits.addEdit(edit(EditId_EN.FUNCTIONAL_RESPONSE_MISSING, EditType_EN.FUNCTIONAL,
                    Level.SEVERE, item));
            }
            else if (!points.containsKey(item + "|" + response))
            {
                edits.addEdit(edit(EditId_EN.FUNCTIONAL_RESPONSE_INVALID, EditType_EN.FUNCTIONAL,
                    Level.SEVERE, item + " = " + response));
            }
        }
        return edits;
    }

    private void derivePositions(ClinicalFields clinical, String pdx, List<String> sdx,
        FunctionalFields functional, HippsCode hipps, Logic logic)
    {
        // Position 1: 1 early-community, 2 early-institutional, 3 late-community,
        // 4 late-institutional.
        int timing = Integer.parseInt(clinical.getPeriodTiming());
        int source = Integer.parseInt(clinical.getReferralSource());
        Position1 position1 = new Position1();
        // Late timing 2 with community source 1 gives (2 - 1) * 2 + 1 = 3.
        position1.setValue(String.valueOf((timing - 1) * 2 + source));
        position1.setDescription((timing == 1 ? "Early" : "Late") + " period, "
            + (source == 1 ? "community" : "institutional") + " referral");

        // Position 2: the clinical group of the principal diagnosis.
        String group = diagnoses.get(pdx)[2];
        String dxDescription = getDxDescription(pdx);
        Position2 position2 = new Position2();
        position2.setValue(group);
        // The group named in the diagnosis row must also have a ClinicalGroups row, or this line
        // throws NullPointerException.
        position2.setDescription("Clinical group " + clinicalGroups.get(group)[1]
            + " of principal diagnosis " + pdx
            + (dxDescription.isEmpty() ? "" : " " + dxDescription));

        // Position 3: functional points against the clinical group's thresholds. M1033 adds its
        // points when at least as many of its items 1-7 are checked as its table row's response.
        int total = 0;
        for (String item : FUNCTIONAL_ITEMS)
        {
            // Every lookup finds a row because validate accepted only responses with a points row;
            // the points column must be an integer.
            total += Integer.parseInt(points.get(item + "|" + response(functional, item)));
        }
        int m1033Points = 0;
        // Every M1033 row whose response count is reached overwrites m1033Points, so the last
        // matching row in table order wins. With 4 items checked, a row M1033,4,10 gives 10 when
        // no later row also matches.
        for (String[] row : rows("FunctionalPoints"))
        {
            if (M1033.equals(row[0]) && countM1033Items(functional) >= Integer.parseInt(row[1]))
            {
                m1033Points = Integer.parseInt(row[2]);
            }
        }
        total += m1033Points;
        // The clinical group must have a Thresholds row. With limits 40 and 60, a total of 40
        // gives A, 41 to 60 gives B, and 61 or more gives C.
        String[] threshold = thresholds.get(group);
        String level = total <= Integer.parseInt(threshold[1]) ? "A"
            : total <= Integer.parseInt(threshold[2]) ? "B" : "C";
        Position3 position3 = new Position3();
        position3.setValue(level);
        position3.setDescription("Functional points " + total + " (M1033 " + m1033Points
            + ") against group " + group + " thresholds " + threshold[1] + "/" + threshold[2]);

        // Position 4: 3 when two secondary diagnoses fall in an interacting pair of subgroups,
        // else 2 when one has a subgroup, else 1.
        List<String> subgroups = new ArrayList<>();
        for (String code : sdx)
        {
            String[] row = diagnoses.get(code);
            // Codes that are not in the diagnosis table, and codes with an empty subgroup column,
            // add nothing; repeated subgroups are kept.
            if (row != null && !row[3].isEmpty())
            {
                subgroups.add(row[3]);
            }
        }
        String comorbidity = subgroups.isEmpty() ? "1" : "2";
        // Only the first subgroup found is named when no interacting pair exists.
        String comorbidityDescription = subgroups.isEmpty()
            ? "No secondary diagnosis in a comorbidity subgroup"
            : "Secondary diagnosis in comorbidity subgroup " + subgroups.get(0);
        // The labelled break stops at the first interacting pair in list order. For subgroups [X,
        // Y, Z] where only Y and Z interact, the pairs X|Y and X|Z are tried before Y|Z gives 3.
        pairs:
        for (int i = 0; i < subgroups.size(); i++)
        {
            for (int j = i + 1; j < subgroups.size(); j++)
            {
                if (interactions.contains(subgroups.get(i) + "|" + subgroups.get(j)))
                {
                    comorbidity = "3";
                    comorbidityDescription = "Interacting comorbidity subgroups "
                        + subgroups.get(i) + " and " + subgroups.get(j);
                    break pairs;
                }
            }
        }
        Position4 position4 = new Position4();
        position4.setValue(comorbidity);
        position4.setDescription(comorbidityDescription);

        // Position 5: the HIPPS version number.
        Position5 position5 = new Position5();
        position5.setValue(String.valueOf(intHippsVer));
        position5.setDescription("HIPPS version " + intHippsVer + " of grouper "
            + grouperVersionObject.getName());

        // The HIPPS parts are copied from the position objects, so the code and its Logic
        // derivation always match.
        hipps.setEpisodeTiming(position1.getValue());
        hipps.setClinicalGroup(position2.getValue());
        hipps.setFunctionalLevel(position3.getValue());
        hipps.setComorbidityPresent(position4.getValue());
        hipps.setFiller(position5.getValue());
        logic.setPosition1(position1);
        logic.setPosition2(position2);
        logic.setPosition3(position3);
        logic.setPosition4(position4);
        logic.setPosition5(position5);
    }

    private static Edit edit(EditId_EN id, EditType_EN type, Level level, String detail)
    {
        // PDX_UNKNOWN with detail "X" gives "Principal diagnosis code is unknown: X"; a null
        // detail leaves the text alone.
        return new Edit(id, type, level, id.getText() + (detail == null ? "" : ": " + detail));
    }

    private static String response(FunctionalFields functional, String fieldId)
    {
        // Uses the first field with this id that has at least one subfield and returns that
        // subfield's value; later fields with the same id are ignored. Returns null when none is
        // found.
        for (FunctionalField field : functional.getFunctionalField())
        {
            if (fieldId.equals(field.getFieldId()) && !field.getSubfield().isEmpty())
            {
                return field.getSubfield().get(0).getValue();
            }
        }
        return null;
    }

    private static int countM1033Items(FunctionalFields functional)
    {
        int count = 0;
        // Counts over every M1033 field. Subfields 1, 3 and 8, each with value "1", give 2,
        // because 8 is not a scored id.
        for (FunctionalField field : functional.getFunctionalField())
        {
            if (M1033.equals(field.getFieldId()))
            {
                for (Subfield subfield : field.getSubfield())
                {
                    if (M1033_SCORED_ITEMS.contains(subfield.getId())
                        && "1".equals(subfield.getValue()))
                    {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private List<String[]> rows(String table)
    {
        List<String[]> rows = tables.get(table);
        // Drops the header row; the named table must exist, and the callers pass only names from
        // TABLE_NAMES.
        return rows.subList(1, rows.size());
    }

    private Map<String, String[]> byFirstColumn(String table)
    {
        Map<String, String[]> map = new HashMap<>();
        for (String[] row : rows(table))
        {
            // When the first column repeats, the later row replaces the earlier one.
            map.put(row[0], row);
        }
        return map;
    }

    private static boolean isDate(String date)
    {
        try
        {
            parseDate(date);
            return true;
        }
        catch (ParseException e)
        {
            return false;
        }
    }

    private static boolean isOneOrTwo(String value)
    {
        return "1".equals(value) || "2".equals(value);
    }

    private static boolean isBlank(String value)
    {
        // Text made only of whitespace counts as blank, as null does.
        return value == null || value.isBlank();
    }
}
