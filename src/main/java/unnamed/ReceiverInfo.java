/*
 * Holds one delivery address: numeric province, city and district ids with their names, the street
 * and full address, the receiver, contact numbers and the default flag.
 */
package unnamed;

import java.io.Serializable;

/**
 * A delivery address: the area by province, city and district, the street address, who receives
 * it and how to reach them.
 */
public final class ReceiverInfo implements Serializable {
    public int id;
    public int province;
    public int city;
    public int district;
    /**
     * String fields start empty rather than null, so an instance from the no-argument constructor
     * has no null text and has ids of 0.
     */
    public String address = "";
    public String fullAddress = "";
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    /**
     * areaCode, phoneNumber and phoneExt are not read by the parsing constructor, so they stay
     * empty on parsed addresses.
     */
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;

    public ReceiverInfo() {
    }

    public ReceiverInfo(DocElement e) {
        id = e.integer("ID");
        province = e.integer("Province");
        city = e.integer("City");
        district = e.integer("District");
        address = e.text("Address");
        fullAddress = e.text("FullAddress");
        provinceName = e.text("ProvinceName");
        cityName = e.text("CityName");
        districtName = e.text("DistrictName");
        receiverName = e.text("ReceiverName");
        mobileNumber = e.text("MobileNumber");
        postCode = e.text("PostCode");
        isDefault = e.flag("IsDefault");
    }
}
