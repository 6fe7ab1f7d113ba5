/*
 * Exercises HHGrouper end to end. Static helpers build a claim with clinical and functional
 * fields, and each test runs HHGrouper.group or main on it. The asserts then read back the HIPPS
 * code, return code, validity flag, version used, logic positions and validation messages.
 * HHGrouper builds its groupers once in static state shared by every test, so results depend on
 * the version table it loads. One test also depends on example/claims.xml.
 */
package gov.cms.hh.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quaranix.cms.hh2.xml.data.claim.Claim;
import com.quaranix.cms.hh2.xml.data.claim.Claims;
import com.quaranix.cms.hh2.xml.data.claim.ClinicalFields;
import com.quaranix.cms.hh2.xml.data.claim.Diagnoses;
import com.quaranix.cms.hh2.xml.data.claim.Dx;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalField;
import com.quaranix.cms.hh2.xml.data.claim.FunctionalFields;
import com.quaranix.cms.hh2.xml.data.claim.HippsCode;
import com.quaranix.cms.hh2.xml.data.claim.Input;
import com.quaranix.cms.hh2.xml.data.claim.Principal;
import com.quaranix.cms.hh2.xml.data.claim.Secondary;
import com.quaranix.cms.hh2.xml.data.claim.Subfield;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class HHGrouperTest
{
    /**
     * claim adds one functional field per code here, in this order, so tests can address a field
     * by index; index 3 is M1830.
     */
    private static final String[] ITEMS = { "M1800", "M1810", "M1820", "M1830", "M1840", "M1850",
        "M1860" };

    /** A valid claim: early community, PDX I639 (group B), every response 1 (14 points). */
    static Claim claim(String from, String through, String pdx, String... sdx)
    {
        ClinicalFields clinical = new ClinicalFields();
        clinical.setFromDate(from);
        clinical.setThroughDate(through);
        clinical.setPeriodTiming("1");
        clinical.setReferralSource("1");
        Diagnoses diagnoses = new Diagnoses();
        diagnoses.setPrincipal(new Principal());
        diagnoses.getPrincipal().setDx(dx(pdx));
        diagnoses.setSecondary(new Secondary());
        Stream.of(sdx).forEach(code -> diagnoses.getSecondary().getDx().add(dx(code)));
        clinical.setDiagnoses(diagnoses);
        Input input = new Input();
        input.setClinicalFields(clinical);
        input.setFunctionalFields(new FunctionalFields());
        for (String item : ITEMS)
        {
            // field both creates and appends the FunctionalField, so the field order follows
            // ITEMS. Each field gets one subfield that reuses the item code as its id and answers
            // 1.
            field(input, item, item).getSubfield().add(subfield(item, "1"));
        }
        Claim claim = new Claim();
        claim.setInput(input);
        return claim;
    }

    static Dx dx(String code)
    {
        Dx dx = new Dx();
        dx.setValue(code);
        return dx;
    }

    static Subfield subfield(String id, String value)
    {
        Subfield subfield = new Subfield();
        subfield.setId(id);
        subfield.setValue(value);
        return subfield;
    }

    static FunctionalField field(Input input, String fieldId, String fieldName)
    {
        FunctionalField field = new FunctionalField();
        field.setFieldId(fieldId);
        field.setFieldName(fieldName);
        input.getFunctionalFields().getFunctionalField().add(field);
        return field;
    }

    static String hipps(Claim claim)
    {
        HippsCode h = claim.getOutput().getHippsCode();
        // Joins the five HIPPS parts in a fixed order: episode timing, clinical group, functional
        // level, comorbidity, filler. So "3BA21" reads as timing 3, group B, level A, comorbidity
        // 2, filler 1.
        return h.getEpisodeTiming() + h.getClinicalGroup() + h.getFunctionalLevel()
            + h.getComorbidityPresent() + h.getFiller();
    }

    static String returnCode(Claim claim)
    {
        return claim.getOutput().getGrouperReturnCode().getValue();
    }

    @Test
    void groupsAValidClaim()
    {
        Claim claim = claim("20220301", null, "I639", "E119");
        // This replaces the period timing of 1 that claim sets; the test then expects timing 3
        // both in the HIPPS code and in Position1.
        claim.getInput().getClinicalFields().setPeriodTiming("2");
        HHGrouper.group(claim);
        assertEquals("3BA21", hipps(claim));
        assertEquals("1", claim.getOutput().getValidityFlag().getValue());
        assertEquals("00", returnCode(claim));
        assertEquals("V02121", claim.getOutput().getVersionUsed().getValue());
        assertEquals("3", claim.getDetails().getLogic().getPosition1().getValue());
        assertEquals("B", claim.getDetails().getLogic().getPosition2().getValue());
        assertEquals("1", claim.getDetails().getLogic().getPosition5().getValue());
        assertEquals(0, claim.getDetails().getValidation().getMessage().size());
    }

    @Test
    void readsGroupsAndWritesTheExampleClaimsXml() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // main writes its XML to System.out, so the stream is swapped to capture it. The finally
        // block restores it even if main throws, so later output is not lost.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            // java.io.File resolves this relative path against the working directory, so the test
            // must run where example/claims.xml exists.
            HHGrouper.main(new String[] { "example/claims.xml" });
        }
        finally
        {
            System.setOut(stdout);
        }
        // Parsing the printed text back into Claims checks that main's marshalled output is
        // readable XML, not just that grouping ran.
        Claims claims = (Claims) JAXBContext.newInstance(Claims.class).createUnmarshaller()
            .unmarshal(new ByteArrayInputStream(out.toByteArray()));
        Claim valid = claims.getClaim().get(0);
        Claim invalid = claims.getClaim().get(1);
        assertEquals("1BB31", hipps(valid));
        assertEquals("00", returnCode(valid));
        assertEquals("Interacting comorbidity subgroups Respiratory and Neuro",
            valid.getDetails().getLogic().getPosition4().getDescription());
        assertEquals("0", invalid.getOutput().getValidityFlag().getValue());
        assertEquals("07", returnCode(invalid));
        assertEquals("07", invalid.getDetails().getValidation().getMessage().get(0).getId());
        // The input section is marshalled together with the output, so the through date can still
        // be read back from the printed XML.
        assertEquals("20240213", invalid.getInput().getClinicalFields().getThroughDate());
    }

    @Test
    void picksTheVersionByThroughDateElseFromDate()
    {
        // With no through date, group uses the from date, and 20211215 selects V02020.
        Claim byFrom = claim("20211215", null, "I639");
        HHGrouper.group(byFrom);
        assertEquals("V02020", byFrom.getOutput().getVersionUsed().getValue());
        assertEquals("00", returnCode(byFrom));

        // The through date picks V02121, whose range the from date falls outside.
        Claim byThrough = claim("20211215", "20220113", "I639");
        HHGrouper.group(byThrough);
        assertEquals("V02121", byThrough.getOutput().getVersionUsed().getValue());
        // 03 is the same code criticalEdits expects for a from date of 20190101. So the through
        // date chooses the version, and the from date is then judged against that version's range.
        assertEquals("03", returnCode(byThrough));

        // getGrouper gives null before the earliest range. group would then run the last grouper
        // in the table instead of failing.
        assertNull(HHGrouper.getGrouper("20191231"));
        assertEquals("V01020", HHGrouper.getGrouper("20200101").getGrouperVersionObject().getName());
    }

    static Stream<Arguments> criticalEdits()
    {
        // Each pair gives the expected return code and a change that breaks one field of a valid
        // claim. The Consumer casts give each lambda a target type, which the Object varargs of
        // Arguments.of cannot supply.
        return Stream.of(
            Arguments.of("01", (Consumer<Claim>) c -> clinical(c).setFromDate("")),
            Arguments.of("02", (Consumer<Claim>) c -> clinical(c).setFromDate("20220231")),
            Arguments.of("03", (Consumer<Claim>) c -> clinical(c).setFromDate("20190101")),
            Arguments.of("04", (Consumer<Claim>) c -> clinical(c).setPeriodTiming("3")),
            Arguments.of("05", (Consumer<Claim>) c -> clinical(c).setReferralSource(null)),
            Arguments.of("06", (Consumer<Claim>) c -> clinical(c).getDiagnoses().setPrincipal(null)),
            Arguments.of("07", (Consumer<Claim>) c -> principal(c).setValue("I63")),
            Arguments.of("08", (Consumer<Claim>) c -> principal(c).setValue("I10")),
            Arguments.of("09", (Consumer<Claim>) c -> functional(c).remove(3)),
            Arguments.of("10", (Consumer<Claim>) c -> functional(c).get(3).getSubfield().get(0)
                .setValue("7")));
    }

    static ClinicalFields clinical(Claim c)
    {
        return c.getInput().getClinicalFields();
    }

    static Dx principal(Claim c)
    {
        return clinical(c).getDiagnoses().getPrincipal().getDx();
    }

    static java.util.List<FunctionalField> functional(Claim c)
    {
        return c.getInput().getFunctionalFields().getFunctionalField();
    }

    @ParameterizedTest
    @MethodSource("criticalEdits")
    void aCriticalEditInvalidatesTheClaim(String code, Consumer<Claim> fault)
    {
        Claim claim = claim("20220301", null, "I639");
        // The fault changes a freshly built claim, so each case differs from a passing claim in
        // one field only.
        fault.accept(claim);
        HHGrouper.group(claim);
        assertEquals(code, returnCode(claim));
        assertEquals("0", claim.getOutput().getValidityFlag().getValue());
        // An empty result means every HIPPS part is an empty string rather than null, since a null
        // part would join as the text null.
        assertEquals("", hipps(claim));
        assertEquals("SEVERE", claim.getDetails().getValidation().getMessage().get(0).getSeverity());
        // For an invalid claim no logic positions are filled in, so Position1 stays null.
        assertNull(claim.getDetails().getLogic().getPosition1());
    }

    @Test
    void anUnknownSecondaryIsAWarningAndIgnored()
    {
        // XYZ1 is unknown, yet the claim still returns 00. The expected comorbidity 1 comes with
        // E785 present, and the first message is a warning.
        Claim claim = claim("20220301", null, "I639", "XYZ1", "E785");
        HHGrouper.group(claim);
        assertEquals("00", returnCode(claim));
        assertEquals("1BA11", hipps(claim));
        assertEquals("WARNING", claim.getDetails().getValidation().getMessage().get(0).getSeverity());
    }

    @ParameterizedTest
    @MethodSource
    void comorbidityComesFromSecondarySubgroups(String expected, String[] sdx)
    {
        Claim claim = claim("20220301", null, "I639", sdx);
        HHGrouper.group(claim);
        assertEquals(expected, claim.getOutput().getHippsCode().getComorbidityPresent());
    }

    static Stream<Arguments> comorbidityComesFromSecondarySubgroups()
    {
        return Stream.of(
            Arguments.of("1", new String[] { "E785", "Z9181" }),
            Arguments.of("2", new String[] { "I509", "J449" }),
            Arguments.of("3", new String[] { "E785", "I509", "E119" }));
    }

    @Test
    void functionalLevelFollowsPointsAndM1033()
    {
        // Every response 1 gives 14 points: group B low max is 18.
        Claim low = claim("20220301", null, "I639");
        HHGrouper.group(low);
        assertEquals("A", low.getOutput().getHippsCode().getFunctionalLevel());

        // Four of items 1-7 add 10 points: 24, medium. Items 8-10 and unchecked ones do not count.
        Claim medium = claim("20220301", null, "I639");
        FunctionalField m1033 = field(medium.getInput(), "M1033", "Risk");
        // Items 1, 2, 6 and 7 lie within 1-7, while 8 and 9 do not. So four checked items lift the
        // 14 points to 24.
        Stream.of("1", "2", "6", "7", "8", "9").forEach(i -> m1033.getSubfield().add(subfield(i, "1")));
        HHGrouper.group(medium);
        assertEquals("B", medium.getOutput().getHippsCode().getFunctionalLevel());
        // Setting item 1 to 0 leaves three of items 1-7 checked, and the expected level falls back
        // to A. The same claim is grouped again, so the second call must replace the first call's
        // output.
        m1033.getSubfield().set(0, subfield("1", "0"));
        HHGrouper.group(medium);
        assertEquals("A", medium.getOutput().getHippsCode().getFunctionalLevel());

        // Every response at its highest gives 60 points: high.
        Claim high = claim("20220301", null, "I639");
        // Raw response values in ITEMS order, not points; the comment above gives their total as
        // 60 points.
        String[] highest = { "3", "3", "3", "6", "4", "5", "6" };
        for (int i = 0; i < ITEMS.length; i++)
        {
            // functional(high) keeps ITEMS order, and subfield 0 is the single subfield claim
            // added per item, so index i matches highest[i].
            functional(high).get(i).getSubfield().get(0).setValue(highest[i]);
        }
        HHGrouper.group(high);
        assertEquals("C", high.getOutput().getHippsCode().getFunctionalLevel());
    }
}
