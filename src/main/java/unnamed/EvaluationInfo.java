package unnamed;

import java.util.ArrayList;

/**
 * What an evaluation form offers: its title and the user's photo albums to pick pictures from.
 */
public final class EvaluationInfo extends PageResult {
    public ArrayList<CoverInfo> covers = new ArrayList<CoverInfo>();

    /**
     * One CoverInfo per Covers element, in the order the answer lists them.
     */
    public EvaluationInfo(DocElement e) {
        super(e);
        for (DocElement cover : e.list("Covers")) covers.add(new CoverInfo(cover));
    }
}
