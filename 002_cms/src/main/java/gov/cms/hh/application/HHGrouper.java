package gov.cms.hh.application;

import com.quaranix.cms.hh.pdgm.grouper.AbstractGrouper;
import com.quaranix.cms.hh.pdgm.reference.objects.GrouperVersionObject;
import com.quaranix.cms.hh2.xml.data.claim.Claim;
import com.quaranix.cms.hh2.xml.data.claim.Claims;
import com.quaranix.cms.hh2.xml.data.claim.ClinicalFields;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Static entry point of the grouper library. The groupers are built on first use, one for each
 * row of the version table, from the class that the row names.
 */
public final class HHGrouper
{
    // Private Fields

    private static boolean loadDescription;
    private static List<AbstractGrouper> groupers;

    // Constructor(s)

    private HHGrouper()
    {
    }

    // Public Method(s)

    /**
     * Reads a claims XML file, groups each claim and prints the claims back as XML.
     */
    public static void main(String[] args) throws JAXBException
    {
        JAXBContext context = JAXBContext.newInstance(Claims.class);
        Claims claims = (Claims) context.createUnmarshaller().unmarshal(new File(args[0]));
        claims.getClaim().forEach(HHGrouper::group);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(claims, System.out);
    }

    /**
     * Whether the groupers give diagnosis descriptions.
     */
    public static synchronized void setLoadDescription(boolean load)
    {
        loadDescription = load;
        if (groupers != null)
        {
            groupers.forEach(g -> g.setLoadDescription(load));
        }
    }

    /**
     * The library's name and version, from its jar manifest (null outside a packaged jar).
     */
    public static String getBuildInfo()
    {
        Package p = HHGrouper.class.getPackage();
        return "Software: " + p.getSpecificationTitle() + ", Version: "
            + p.getSpecificationVersion();
    }

    public static synchronized List<AbstractGrouper> getGroupers()
    {
        if (groupers == null)
        {
            List<AbstractGrouper> built = new ArrayList<>();
            List<String[]> rows = AbstractGrouper.readTable("Versions");
            for (String[] row : rows.subList(1, rows.size()))
            {
                GrouperVersionObject version = new GrouperVersionObject(row[0],
                    Integer.valueOf(row[1]), row[2], row[3], row[4], row[5]);
                try
                {
                    AbstractGrouper grouper = (AbstractGrouper) Class.forName(row[4])
                        .getConstructor(Integer.class, GrouperVersionObject.class)
                        .newInstance(version.getHippsVersion(), version);
                    grouper.setLoadDescription(loadDescription);
                    built.add(grouper);
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException("Cannot build grouper " + row[0], e);
                }
            }
            groupers = Collections.unmodifiableList(built);
        }
        return groupers;
    }

    /**
     * The grouper whose range covers the yyyyMMdd date, or null when none does.
     */
    public static AbstractGrouper getGrouper(String date)
    {
        for (AbstractGrouper grouper : getGroupers())
        {
            if (grouper.isInRange(date))
            {
                return grouper;
            }
        }
        return null;
    }

    /**
     * Groups the claim with the version that covers its through date when it has one, else its
     * from date. When no version covers that date, the newest one runs and reports the date edit.
     */
    public static void group(Claim claim)
    {
        ClinicalFields clinical = claim.getInput() == null ? null
            : claim.getInput().getClinicalFields();
        String date = null;
        if (clinical != null)
        {
            date = clinical.getThroughDate() == null || clinical.getThroughDate().isBlank()
                ? clinical.getFromDate() : clinical.getThroughDate();
        }
        AbstractGrouper grouper = getGrouper(date);
        if (grouper == null)
        {
            grouper = getGroupers().get(getGroupers().size() - 1);
        }
        grouper.group(claim);
    }
}
