package unnamed;

import java.util.ArrayList;

/**
 * The areas under one area: the provinces, a province's cities or a city's districts.
 */
public final class CityListInfo extends PageResult {
    public ArrayList<AreaItem> cities = new ArrayList<AreaItem>();
    public boolean hasChildren;

    public CityListInfo(DocElement e) {
        super(e);
        for (DocElement area : e.list("Areas")) cities.add(new AreaItem(area));
        // An empty Areas list marks the lowest level, so hasChildren is false.
        hasChildren = cities.size() > 0;
    }
}
