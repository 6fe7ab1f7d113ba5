/*
 * Lists each edit the grouper can raise with its two-digit return code and message text.
 * AbstractGrouper writes the code into the claim's return code and message ids, and it uses the
 * text as the start of each edit's description.
 */
package com.quaranix.cms.hh.pdgm.data.meta.enumer;

/**
 * The edits the grouper raises. Each carries the two-digit grouper return code it gives a claim
 * and its text.
 */
public enum EditId_EN
{
    FROM_DATE_MISSING("01", "From date is missing"),
    FROM_DATE_INVALID("02", "From date is not a valid yyyyMMdd date"),
    FROM_DATE_OUT_OF_RANGE("03", "From date is outside the range of the grouper version"),
    PERIOD_TIMING_INVALID("04", "Period timing must be 1 (early) or 2 (late)"),
    REFERRAL_SOURCE_INVALID("05", "Referral source must be 1 (community) or 2 (institutional)"),
    PDX_MISSING("06", "Principal diagnosis is missing"),
    PDX_UNKNOWN("07", "Principal diagnosis code is unknown"),
    PDX_NO_CLINICAL_GROUP("08", "Principal diagnosis code is not accepted as a principal diagnosis"),
    FUNCTIONAL_RESPONSE_MISSING("09", "Functional item response is missing"),
    FUNCTIONAL_RESPONSE_INVALID("10", "Functional item response is not valid"),
    /**
     * This is the only edit that AbstractGrouper raises at Level.WARNING; it raises every other
     * edit at Level.SEVERE.
     */
    SDX_UNKNOWN("11", "Secondary diagnosis code is unknown and was ignored");

    private final String returnCode;
    private final String text;

    private EditId_EN(String returnCode, String text)
    {
        this.returnCode = returnCode;
        this.text = text;
    }

    public String getReturnCode()
    {
        return returnCode;
    }

    public String getText()
    {
        return text;
    }
}
