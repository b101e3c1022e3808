package unnamed;

/**
 * Run by the host activity each time it resumes.
 */
public interface Loadable {
    /**
     * Called again on every resume, so it must cope with running more than once.
     */
    void load();
}
