package unnamed;

/**
 * EMPTY is a shared instance; the class itself holds no data.
 */
public final class LoadResult {
   public static final LoadResult EMPTY = new LoadResult();
}
