package unnamed;

/** What a RecyclerView holds as its item animator. */
public abstract class ItemAnimatorBase {
}
