/*
 * Collects feature entries in an ArrayList, kept in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// The features collected for the next report.
public final class ReportBuilder {
   public final List<FeatureEntry> features = new ArrayList<>();
}
