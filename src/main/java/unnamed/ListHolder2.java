package unnamed;

import java.util.List;

public final class ListHolder2 {
   public List items;
}
