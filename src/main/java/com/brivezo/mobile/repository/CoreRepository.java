/*
 * Keeps local copies of reference lists for car, house and rentable adverts, plus offices, each
 * list in its own ObjectBox box. Each replace method turns a list of API objects into database
 * entities through the entity's constructor, then empties the matching box and stores the new
 * list, so the box ends up holding only the last list given. The read methods query those boxes:
 * child lists by parent id or parent slug, existence checks by count, and single lookups that
 * return null when nothing matches. The box fields must be assigned before any method runs, since
 * every method dereferences them directly.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.ServiceBase;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.model.api.Office;
import com.brivezo.mobile.model.api.core.CarroMarca;
import com.brivezo.mobile.model.api.core.CarroModelo;
import com.brivezo.mobile.model.api.core.CarroMunicipio;
import com.brivezo.mobile.model.api.core.CarroProvincia;
import com.brivezo.mobile.model.api.core.CasaBarrio;
import com.brivezo.mobile.model.api.core.CasaMunicipio;
import com.brivezo.mobile.model.api.core.CasaProvincia;
import com.brivezo.mobile.model.api.core.CasaServicio;
import com.brivezo.mobile.model.api.core.CasaTipolocal;
import com.brivezo.mobile.model.api.core.RentaConfort;
import com.brivezo.mobile.model.api.core.RentaMunicipio;
import com.brivezo.mobile.model.api.core.RentaProvincia;
import com.brivezo.mobile.model.api.core.RentaServicio;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarBrand_;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarModel_;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarMunicipio_;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.core.CarProvincia_;
import com.brivezo.mobile.model.db.core.DBOffice;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseBarrio_;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseMunicipio_;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseProvincia_;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseService_;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.core.HouseTipolocal_;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableComfort_;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableMunicipio_;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableProvincia_;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.model.db.core.RentableService_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * inject hands this instance to the component; the box fields below are protected, so
 * CoreRepositoryFields, in the same package, can assign them.
 */
public class CoreRepository extends ServiceBase implements ComponentInjector {

    /**
     * One box per entity type. Replace methods overwrite a whole box, while lookups never write.
     * Each field is null until assigned, and any method using an unassigned box throws
     * NullPointerException.
     */
    protected Box<CarBrand> carBrandBox;
    protected Box<CarModel> carModelBox;
    protected Box<CarProvincia> carProvinceBox;
    protected Box<CarMunicipio> carMunicipioBox;
    protected Box<HouseBarrio> houseBarrioBox;
    protected Box<HouseMunicipio> houseMunicipioBox;
    protected Box<HouseProvincia> houseProvinceBox;
    protected Box<HouseTipolocal> houseTipolocalBox;
    protected Box<HouseService> houseServiceBox;
    protected Box<RentableMunicipio> rentableMunicipioBox;
    protected Box<RentableProvincia> rentableProvinceBox;
    protected Box<RentableService> rentableServiceBox;
    protected Box<RentableComfort> rentableComfortBox;
    protected Box<DBOffice> officeBox;

    /**
     * Only passes the application to ServiceBase; no box is assigned here, so the boxes must be
     * set after construction and before any other call.
     */
    public CoreRepository(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Converts the whole list before touching the box: a null list throws inside the loop and
     * leaves the stored brands as they were, while an empty list clears the box. For example,
     * three CarroMarca items become three CarBrand rows, and every earlier row is gone.
     */
    public void replaceCarBrands(List<CarroMarca> carBrands) {
        ArrayList<CarBrand> carBrandsBox = new ArrayList<>();
        for (CarroMarca marca : carBrands) {
            carBrandsBox.add(new CarBrand(marca));
        }
        // The list handed to put(...) is fully built at this point. Every replace method below keeps
        // these two calls adjacent and in this order.
        carBrandBox.removeAll();
        carBrandBox.put(carBrandsBox);
    }

    /**
     * Returns every stored brand in box order, or an empty list when none has been stored.
     */
    public List<CarBrand> getCarBrands() {
        return carBrandBox.getAll();
    }

    /**
     * Matches on the entity's id property; findFirst yields null when no brand has that id, so
     * callers must check the result.
     */
    public CarBrand findCarBrandById(long id) {
        return carBrandBox.query().equal(CarBrand_.__ID_PROPERTY, id).build().findFirst();
    }

    /**
     * Models are replaced independently of brands, so after a brand refresh, models pointing at a
     * brand id that is no longer stored stay until the next model refresh.
     */
    public void replaceCarModels(List<CarroModelo> carModels) {
        ArrayList<CarModel> carModelsBox = new ArrayList<>();
        for (CarroModelo modelo : carModels) {
            carModelsBox.add(new CarModel(modelo));
        }
        carModelBox.removeAll();
        carModelBox.put(carModelsBox);
    }

    /**
     * Matches CarModel.idBrand against the brand's id. A null brand throws before the query runs,
     * and a brand without models gives an empty list.
     */
    public List<CarModel> getCarModelsByBrand(CarBrand carBrand) {
        return carModelBox.query().equal(CarModel_.idBrand, carBrand.getId()).build().find();
    }

    /**
     * Counts instead of loading rows: a count of 2 gives true, a count of 0 gives false.
     */
    public boolean hasCarModelsForBrand(long carBrandId) {
        return carModelBox.query().equal(CarModel_.idBrand, carBrandId).build().count() > 0L;
    }

    public CarModel findCarModelById(long id) {
        return carModelBox.query().equal(CarModel_.__ID_PROPERTY, id).build().findFirst();
    }

    /**
     * Same convert-then-swap pattern as the brands; provinces are the parent level that car
     * municipios refer to by idProvince.
     */
    public void replaceCarProvinces(List<CarroProvincia> carProvincias) {
        ArrayList<CarProvincia> carProvinciasBox = new ArrayList<>();
        for (CarroProvincia provincia : carProvincias) {
            carProvinciasBox.add(new CarProvincia(provincia));
        }
        carProvinceBox.removeAll();
        carProvinceBox.put(carProvinciasBox);
    }

    public List<CarProvincia> getCarProvinces() {
        return carProvinceBox.getAll();
    }

    /**
     * Returns null when no province has that id.
     */
    public CarProvincia findCarProvinceById(long id) {
        return carProvinceBox.query().equal(CarProvincia_.__ID_PROPERTY, id).build().findFirst();
    }

    public void replaceCarMunicipios(List<CarroMunicipio> municipios) {
        ArrayList<CarMunicipio> municipiosBox = new ArrayList<>();
        for (CarroMunicipio municipio : municipios) {
            municipiosBox.add(new CarMunicipio(municipio));
        }
        carMunicipioBox.removeAll();
        carMunicipioBox.put(municipiosBox);
    }

    /**
     * Filters on idProvince; an id with no municipios, such as one from an older province list,
     * gives an empty list.
     */
    public List<CarMunicipio> getCarMunicipiosByProvince(long provinceId) {
        return carMunicipioBox.query().equal(CarMunicipio_.idProvince, provinceId).build().find();
    }

    /**
     * Existence check by count, so no municipio rows are loaded.
     */
    public boolean hasCarMunicipiosForProvince(long provinceId) {
        return carMunicipioBox.query().equal(CarMunicipio_.idProvince, provinceId).build().count() > 0L;
    }

    public CarMunicipio findCarMunicipioById(long id) {
        return carMunicipioBox.query().equal(CarMunicipio_.__ID_PROPERTY, id).build().findFirst();
    }

    /**
     * Tipolocals are a flat list, read back whole by getHouseTipolocals with no parent filter.
     */
    public void replaceHouseTipolocals(List<CasaTipolocal> tipos) {
        ArrayList<HouseTipolocal> tiposBox = new ArrayList<>();
        for (CasaTipolocal tipo : tipos) {
            tiposBox.add(new HouseTipolocal(tipo));
        }
        houseTipolocalBox.removeAll();
        houseTipolocalBox.put(tiposBox);
    }

    public List<HouseTipolocal> getHouseTipolocals() {
        return houseTipolocalBox.getAll();
    }

    public HouseTipolocal findHouseTipolocalById(long id) {
        return houseTipolocalBox.query().equal(HouseTipolocal_.__ID_PROPERTY, id).build().findFirst();
    }

    /**
     * Barrios form the level below house municipios, which sit below house provinces; each level
     * is replaced on its own, so callers refresh each one separately.
     */
    public void replaceHouseBarrios(List<CasaBarrio> barrios) {
        ArrayList<HouseBarrio> barriosBox = new ArrayList<>();
        for (CasaBarrio barrio : barrios) {
            barriosBox.add(new HouseBarrio(barrio));
        }
        houseBarrioBox.removeAll();
        houseBarrioBox.put(barriosBox);
    }

    /**
     * Filters on idMunicipio, so a municipio with no barrios yields an empty list.
     */
    public List<HouseBarrio> getHouseBarriosByMunicipio(long municipioId) {
        return houseBarrioBox.query().equal(HouseBarrio_.idMunicipio, municipioId).build().find();
    }

    public boolean hasHouseBarriosForMunicipio(long municipioId) {
        return houseBarrioBox.query().equal(HouseBarrio_.idMunicipio, municipioId).build().count() > 0L;
    }

    public HouseBarrio findHouseBarrioById(long id) {
        return houseBarrioBox.query().equal(HouseBarrio_.__ID_PROPERTY, id).build().findFirst();
    }

    /**
     * Replaces the middle level of the house location chain; barrios keep whatever idMunicipio
     * values they already had.
     */
    public void replaceHouseMunicipios(List<CasaMunicipio> municipios) {
        ArrayList<HouseMunicipio> municipiosBox = new ArrayList<>();
        for (CasaMunicipio municipio : municipios) {
            municipiosBox.add(new HouseMunicipio(municipio));
        }
        houseMunicipioBox.removeAll();
        houseMunicipioBox.put(municipiosBox);
    }

    /**
     * Filters on idProvince; the result is the list that barrios are then looked up under.
     */
    public List<HouseMunicipio> getHouseMunicipiosByProvince(long provinceId) {
        return houseMunicipioBox.query().equal(HouseMunicipio_.idProvince, provinceId).build().find();
    }

    public boolean hasHouseMunicipiosForProvince(long provinceId) {
        return houseMunicipioBox.query().equal(HouseMunicipio_.idProvince, provinceId).build().count() > 0L;
    }

    public HouseMunicipio findHouseMunicipioById(long id) {
        return houseMunicipioBox.query().equal(HouseMunicipio_.__ID_PROPERTY, id).build().findFirst();
    }

    public void replaceHouseProvinces(List<CasaProvincia> provincias) {
        ArrayList<HouseProvincia> provinciasBox = new ArrayList<>();
        for (CasaProvincia provincia : provincias) {
            provinciasBox.add(new HouseProvincia(provincia));
        }
        houseProvinceBox.removeAll();
        houseProvinceBox.put(provinciasBox);
    }

    public List<HouseProvincia> getHouseProvinces() {
        return houseProvinceBox.getAll();
    }

    public HouseProvincia findHouseProvinceById(long id) {
        return houseProvinceBox.query().equal(HouseProvincia_.__ID_PROPERTY, id).build().findFirst();
    }

    /**
     * After this swap, getSortedHouseServices returns the new list, sorted in Java rather than by
     * the query.
     */
    public void replaceHouseServices(List<CasaServicio> servicios) {
        ArrayList<HouseService> serviciosBox = new ArrayList<>();
        for (CasaServicio servicio : servicios) {
            serviciosBox.add(new HouseService(servicio));
        }
        houseServiceBox.removeAll();
        houseServiceBox.put(serviciosBox);
    }

    /**
     * Returns the list of house services stored in the box sorted by name
     * @return the sorted house services
     */
    public List<HouseService> getSortedHouseServices() {
        List<HouseService> services = houseServiceBox.getAll();
        // Sorts in place the list returned by getAll(). String.compareTo orders by UTF-16 code unit and
        // is case-sensitive, so "Zona" sorts before "agua" because 'Z' (0x5A) is below 'a' (0x61).
        // A service with a null name throws NullPointerException during the sort.
        Collections.sort(services, (service1, service2) -> compareServicesByName(service1, service2));
        return services;
    }

    /**
     * Collections.sort is stable, so two services with equal names keep the relative order that
     * getAll returned them in.
     */
    private static int compareServicesByName(HouseService service1, HouseService service2) {
        return service1.getName().compareTo(service2.getName());
    }

    /**
     * Takes an int, widened to long for the query, and matches the property named id rather than
     * __ID_PROPERTY as the lookups above do.
     */
    public HouseService findHouseServiceById(int id) {
        return houseServiceBox.query().equal(HouseService_.id, id).build().findFirst();
    }

    /**
     * Rentable places are linked by slug strings rather than numeric ids: each municipio names its
     * province through provinceSlug.
     */
    public void replaceRentableMunicipios(List<RentaMunicipio> municipios) {
        ArrayList<RentableMunicipio> municipiosBox = new ArrayList<>();
        for (RentaMunicipio municipio : municipios) {
            municipiosBox.add(new RentableMunicipio(municipio));
        }
        rentableMunicipioBox.removeAll();
        rentableMunicipioBox.put(municipiosBox);
    }

    /**
     * Returns the first municipio whose slug equals the argument, or null if none does.
     */
    public RentableMunicipio findRentableMunicipioBySlug(String slug) {
        return rentableMunicipioBox.query().equal(RentableMunicipio_.slug, slug).build().findFirst();
    }

    /**
     * Matches provinceSlug exactly as given; a slug with no municipios gives an empty list.
     */
    public List<RentableMunicipio> getRentableMunicipiosByProvinceSlug(String provinceSlug) {
        return rentableMunicipioBox.query().equal(RentableMunicipio_.provinceSlug, provinceSlug).build().find();
    }

    /**
     * Existence check by count on provinceSlug, so no rows are loaded.
     */
    public boolean hasRentableMunicipiosForProvinceSlug(String provinceSlug) {
        return rentableMunicipioBox.query().equal(RentableMunicipio_.provinceSlug, provinceSlug).build().count() > 0L;
    }

    public void replaceRentableProvinces(List<RentaProvincia> provincias) {
        ArrayList<RentableProvincia> provinciasBox = new ArrayList<>();
        for (RentaProvincia provincia : provincias) {
            provinciasBox.add(new RentableProvincia(provincia));
        }
        rentableProvinceBox.removeAll();
        rentableProvinceBox.put(provinciasBox);
    }

    public List<RentableProvincia> getRentableProvinces() {
        return rentableProvinceBox.getAll();
    }

    /**
     * Returns null when no province has that slug.
     */
    public RentableProvincia findRentableProvinceBySlug(String slug) {
        return rentableProvinceBox.query().equal(RentableProvincia_.slug, slug).build().findFirst();
    }

    public void replaceRentableServices(List<RentaServicio> servicios) {
        ArrayList<RentableService> serviciosBox = new ArrayList<>();
        for (RentaServicio servicio : servicios) {
            serviciosBox.add(new RentableService(servicio));
        }
        rentableServiceBox.removeAll();
        rentableServiceBox.put(serviciosBox);
    }

    /**
     * Loads directly by box id rather than through a query.
     */
    public List<RentableService> getRentableServicesByIds(List<Long> ids) {
        return rentableServiceBox.get(ids);
    }

    /**
     * Ordering by name is done by the database query, unlike house services, which are sorted in
     * Java after getAll.
     */
    public List<RentableService> getRentableServices() {
        return rentableServiceBox.query().order(RentableService_.name).build().find();
    }

    /**
     * Matches the property named id, not __ID_PROPERTY; returns null when nothing matches.
     */
    public RentableService findRentableServiceById(long id) {
        return rentableServiceBox.query().equal(RentableService_.id, id).build().findFirst();
    }

    /**
     * Same pattern: an empty list empties the comfort box, and a null list throws before the box
     * is touched.
     */
    public void replaceRentableComforts(List<RentaConfort> comforts) {
        ArrayList<RentableComfort> comfortsBox = new ArrayList<>();
        for (RentaConfort comfort : comforts) {
            comfortsBox.add(new RentableComfort(comfort));
        }
        rentableComfortBox.removeAll();
        rentableComfortBox.put(comfortsBox);
    }

    /**
     * Loads directly by box id, like getRentableServicesByIds.
     */
    public List<RentableComfort> getRentableComfortsByIds(List<Long> ids) {
        return rentableComfortBox.get(ids);
    }

    /**
     * Ordered by name in the query, so callers receive the comforts already sorted.
     */
    public List<RentableComfort> getRentableComforts() {
        return rentableComfortBox.query().order(RentableComfort_.name).build().find();
    }

    public RentableComfort findRentableComfortById(long id) {
        return rentableComfortBox.query().equal(RentableComfort_.id, id).build().findFirst();
    }

    /**
     * Offices follow the same swap as the reference lists; each DBOffice is built from one API
     * Office.
     */
    public void replaceOffices(List<Office> apiOffices) {
        ArrayList<DBOffice> offices = new ArrayList<>();
        for (Office office : apiOffices) {
            offices.add(new DBOffice(office));
        }
        officeBox.removeAll();
        officeBox.put(offices);
    }

    /**
     * Returns every stored office, an empty list when none has been stored.
     */
    public List<DBOffice> getOffices() {
        return officeBox.getAll();
    }

}
