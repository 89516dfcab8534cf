// Stands in for the analytics upload service; keeps every report and event code it is sent.
package upload;

import java.util.ArrayList;
import java.util.List;

public final class StandInUploadService {
   public final List<Object> reports = new ArrayList<>();
   public final List<Integer> codes = new ArrayList<>();

   public void upload(Object report, int eventCode) {
      reports.add(report);
      codes.add(eventCode);
   }
}
