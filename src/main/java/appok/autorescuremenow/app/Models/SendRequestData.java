/*
 * A mutable request that is filled one setter at a time and has no getters. The tests compare the
 * stored JSON against these exact field names, so the mixed spellings and case must stay as they
 * are or the stored requests change shape.
 */
package appok.autorescuremenow.app.Models;

import java.util.List;

/**
 * One help request: the car details and the service choices. Gson writes these fields as its JSON.
 */
public class SendRequestData {
    private String location_type;
    private String service_type_id;
    /**
     * This is an int, so it is written as a JSON number, unlike service_type_id. The tests build
     * it from the sub_service_type preference, so that preference must parse as an integer.
     */
    private int subService_id;
    private String subServiceName;
    private String vin_number;
    private String modal_year;
    private String vechile_no;
    private String make;
    private String modal;
    private String color;
    /**
     * A list, so one request can carry several car entries; the tests always find exactly one.
     */
    private List<CarDataContent> carDataContentList;

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public void setSubService_id(int subService_id) {
        this.subService_id = subService_id;
    }

    public void setSubServiceName(String subServiceName) {
        this.subServiceName = subServiceName;
    }

    public void setVin_number(String vin_number) {
        this.vin_number = vin_number;
    }

    public void setModal_year(String modal_year) {
        this.modal_year = modal_year;
    }

    public void setVechile_no(String vechile_no) {
        this.vechile_no = vechile_no;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModal(String modal) {
        this.modal = modal;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCarDataContentList(List<CarDataContent> carDataContentList) {
        this.carDataContentList = carDataContentList;
    }
}
