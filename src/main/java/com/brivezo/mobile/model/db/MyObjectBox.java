/*
 * Registers twenty-one ObjectBox entity types and describes their stored schema for an ObjectBox
 * store. builder() first calls getModel() to get the schema as a byte array and passes it to the
 * BoxStoreBuilder constructor. It then registers each entity's generated __INSTANCE, in the same
 * order as the blocks in getModel(). getModel() sets the model-wide highest entity, index and
 * relation numbers, writes one block per entity, and serializes the result with build(). Both
 * methods are static and keep no fields, so each call to builder() starts from a fresh
 * ModelBuilder and returns a new, unbuilt BoxStoreBuilder.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.model.db.core.CarBrand_;
import com.brivezo.mobile.model.db.core.CarModel_;
import com.brivezo.mobile.model.db.core.CarMunicipio_;
import com.brivezo.mobile.model.db.core.CarProvincia_;
import com.brivezo.mobile.model.db.core.DBOffice_;
import com.brivezo.mobile.model.db.core.HouseBarrio_;
import com.brivezo.mobile.model.db.core.HouseMunicipio_;
import com.brivezo.mobile.model.db.core.HouseProvincia_;
import com.brivezo.mobile.model.db.core.HouseService_;
import com.brivezo.mobile.model.db.core.HouseTipolocal_;
import com.brivezo.mobile.model.db.core.RentableComfort_;
import com.brivezo.mobile.model.db.core.RentableMunicipio_;
import com.brivezo.mobile.model.db.core.RentableProvincia_;
import com.brivezo.mobile.model.db.core.RentableService_;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar_;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse_;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static methods and no fields, so nothing carries over from one call to the next.
 */
public class MyObjectBox {

    /**
     * Returns the builder without building a store. The model bytes and the entity registrations
     * are created anew on every call.
     */
    public static BoxStoreBuilder builder() {
        // The schema bytes have to exist before any entity is registered, because the constructor
        // takes them as its only argument.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // There are twenty-one calls here and twenty-one blocks in getModel(), in the same order.
        // Each name given to modelBuilder.entity() matches the class whose __INSTANCE is
        // registered here, without the trailing underscore: for example "DBOffice" goes with
        // DBOffice_.
        builder.entity(HouseTipolocal_.__INSTANCE);
        builder.entity(RentableComfort_.__INSTANCE);
        builder.entity(DBOffice_.__INSTANCE);
        builder.entity(RentableProvincia_.__INSTANCE);
        builder.entity(RentableService_.__INSTANCE);
        builder.entity(HouseService_.__INSTANCE);
        builder.entity(RentableMunicipio_.__INSTANCE);
        builder.entity(HouseBarrio_.__INSTANCE);
        builder.entity(CarMunicipio_.__INSTANCE);
        builder.entity(HouseProvincia_.__INSTANCE);
        builder.entity(CarModel_.__INSTANCE);
        builder.entity(CarBrand_.__INSTANCE);
        builder.entity(CarProvincia_.__INSTANCE);
        builder.entity(HouseMunicipio_.__INSTANCE);
        // TrackingEvent_, Rentable_, House_ and Car_ have no import, so they resolve from this
        // class's own package. The other entities come from the core and unpublished_data
        // subpackages.
        builder.entity(TrackingEvent_.__INSTANCE);
        builder.entity(Rentable_.__INSTANCE);
        builder.entity(UnpublishedRentable_.__INSTANCE);
        builder.entity(UnpublishedHouse_.__INSTANCE);
        builder.entity(UnpublishedCar_.__INSTANCE);
        builder.entity(House_.__INSTANCE);
        builder.entity(Car_.__INSTANCE);
        // The caller gets the configured builder and does the build step itself.
        return builder;
    }

    // Builds the serialized model: every entity with its properties and their IDs/UIDs.
    private static byte[] getModel() {
        // A new ModelBuilder is made on every call, so the returned bytes depend only on the calls
        // below.
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair (23, 6268179592334000997L) repeats the id of the TrackingEvent block, the
        // highest entity number among the twenty-one blocks. Entity numbers 7 and 20 belong to no
        // block here.
        modelBuilder.lastEntityId(23, 6268179592334000997L);
        // Zero with a zero UID records no index. No property row in this method calls an index
        // method.
        modelBuilder.lastIndexId(0, 0L);
        // Records relation number 3 with its UID as the highest relation number. None of the
        // blocks below declares a relation row.
        modelBuilder.lastRelationId(3, 3305010947112587354L);
        // Every entity block has the same shape: its own ID/UID pair, then a second pair that
        // repeats the property row with the highest number, then the property rows, then entityDone() to
        // close the block. Here the second pair (2, 1484432009777300153L) is the "name" row.
        ModelBuilder.EntityBuilder houseTipolocalEntity =
                modelBuilder.entity("HouseTipolocal");
        houseTipolocalEntity.id(1, 3376596684577581732L).lastPropertyId(2, 1484432009777300153L);
        // Every one of the twenty-one blocks sets the entity flag to 1 right after its id line.
        houseTipolocalEntity.flags(1);
        // The id row is property number 1 in every block, including the three blocks that name it
        // apiId.
        houseTipolocalEntity.property("id", 6).id(1, 5775767070638222147L).flags(133);
        houseTipolocalEntity.property("name", 9).id(2, 1484432009777300153L);
        houseTipolocalEntity.entityDone();
        ModelBuilder.EntityBuilder rentableComfortEntity =
                modelBuilder.entity("RentableComfort");
        // The entity number is 22 even though this is the second block. Entity numbers do not
        // follow block order. Worked: lastPropertyId (4, 1439690648393715585L) is the image row,
        // the fourth and last row.
        rentableComfortEntity.id(22, 6175118552568154052L).lastPropertyId(4, 1439690648393715585L);
        rentableComfortEntity.flags(1);
        rentableComfortEntity.property("id", 6).id(1, 100049154684560218L).flags(133);
        rentableComfortEntity.property("name", 9).id(2, 7512220532456062488L);
        rentableComfortEntity.property("slug", 9).id(3, 2275425181037878876L);
        rentableComfortEntity.property("image", 9).id(4, 1439690648393715585L);
        rentableComfortEntity.entityDone();
        ModelBuilder.EntityBuilder dbOfficeEntity =
                modelBuilder.entity("DBOffice");
        // Properties run from 1 to 9 with no gaps, so lastPropertyId (9, 1570246705642162063L) is
        // the openingHours row, which is also the last row written.
        dbOfficeEntity.id(2, 7579971902667039029L).lastPropertyId(9, 1570246705642162063L);
        dbOfficeEntity.flags(1);
        dbOfficeEntity.property("id", 6).id(1, 7015233269606294956L).flags(133);
        dbOfficeEntity.property("name", 9).id(2, 8500099806590365612L);
        dbOfficeEntity.property("email", 9).id(3, 3001497132195045298L);
        dbOfficeEntity.property("firstPhoneNumber", 9).id(4, 5326245811438748418L);
        dbOfficeEntity.property("secondPhoneNumber", 9).id(5, 1818547316763289075L);
        dbOfficeEntity.property("address", 9).id(6, 7178511743862060712L);
        dbOfficeEntity.property("province", 9).id(7, 7781643495246915326L);
        dbOfficeEntity.property("municipality", 9).id(8, 4615875247302065044L);
        dbOfficeEntity.property("openingHours", 9).id(9, 1570246705642162063L);
        dbOfficeEntity.entityDone();
        ModelBuilder.EntityBuilder rentableProvinciaEntity =
                modelBuilder.entity("RentableProvincia");
        // Here name is number 3 and slug is number 2, the reverse of RentableComfort's order, so
        // lastPropertyId repeats the name row's pair.
        rentableProvinciaEntity.id(3, 7487047136944548981L).lastPropertyId(3, 7567428858529317267L);
        rentableProvinciaEntity.flags(1);
        // This id row ends in .flags(5) instead of .flags(133), as do the id rows of RentableMunicipio,
        // TrackingEvent and the three Unpublished entities. A row copied between blocks has to
        // keep the ending of the block it lands in.
        rentableProvinciaEntity.property("id", 6).id(1, 6024019499504772917L).flags(5);
        rentableProvinciaEntity.property("slug", 9).id(2, 5015835166985635708L);
        rentableProvinciaEntity.property("name", 9).id(3, 7567428858529317267L);
        rentableProvinciaEntity.entityDone();
        ModelBuilder.EntityBuilder rentableServiceEntity =
                modelBuilder.entity("RentableService");
        // RentableService has the same four rows as RentableComfort (id, name, slug, image) but
        // its own entity number 21 and a different UID on every row.
        rentableServiceEntity.id(21, 1782814937398874879L).lastPropertyId(4, 6601047499876522395L);
        rentableServiceEntity.flags(1);
        rentableServiceEntity.property("id", 6).id(1, 4594932196166608741L).flags(133);
        rentableServiceEntity.property("name", 9).id(2, 1381027383955303578L);
        rentableServiceEntity.property("slug", 9).id(3, 780166064021404378L);
        rentableServiceEntity.property("image", 9).id(4, 6601047499876522395L);
        rentableServiceEntity.entityDone();
        ModelBuilder.EntityBuilder houseServiceEntity =
                modelBuilder.entity("HouseService");
        // lastPropertyId repeats the pair of the boolean "important" row, number 4.
        houseServiceEntity.id(4, 2357066639713059901L).lastPropertyId(4, 8246710267299467203L);
        houseServiceEntity.flags(1);
        houseServiceEntity.property("id", 6).id(1, 8377725604458722284L).flags(133);
        houseServiceEntity.property("name", 9).id(2, 6331934164258157573L);
        houseServiceEntity.property("category", 9).id(3, 419710201260885784L);
        // The boolean "important" row ends in .flags(2), while the boolean isSynced rows in Rentable,
        // House and Car end in .flags(4). The trailing number is set per row, not per type code.
        houseServiceEntity.property("important", 1).id(4, 8246710267299467203L).flags(2);
        houseServiceEntity.entityDone();
        ModelBuilder.EntityBuilder rentableMunicipioEntity =
                modelBuilder.entity("RentableMunicipio");
        // lastPropertyId (4, 7993243932110892410L) is the name row. provinceSlug and slug are both
        // type 9, like the slug rows in RentableProvincia.
        rentableMunicipioEntity.id(5, 2315851083189831115L).lastPropertyId(4, 7993243932110892410L);
        rentableMunicipioEntity.flags(1);
        rentableMunicipioEntity.property("id", 6).id(1, 3164692688914930779L).flags(5);
        rentableMunicipioEntity.property("provinceSlug", 9).id(2, 3659247746472578338L);
        rentableMunicipioEntity.property("slug", 9).id(3, 7417942049211167610L);
        rentableMunicipioEntity.property("name", 9).id(4, 7993243932110892410L);
        rentableMunicipioEntity.entityDone();
        ModelBuilder.EntityBuilder houseBarrioEntity =
                modelBuilder.entity("HouseBarrio");
        // idProvince and idMunicipio are type 6 with .flags(4), the same shape as the idProvince
        // rows in CarMunicipio and HouseMunicipio.
        houseBarrioEntity.id(6, 5027408238739325715L).lastPropertyId(4, 3507810636032700218L);
        houseBarrioEntity.flags(1);
        houseBarrioEntity.property("id", 6).id(1, 7874449921501532799L).flags(133);
        houseBarrioEntity.property("idProvince", 6).id(2, 4918600862807370133L).flags(4);
        houseBarrioEntity.property("idMunicipio", 6).id(3, 7103322962568352773L).flags(4);
        houseBarrioEntity.property("name", 9).id(4, 3507810636032700218L);
        houseBarrioEntity.entityDone();
        ModelBuilder.EntityBuilder carMunicipioEntity =
                modelBuilder.entity("CarMunicipio");
        // Entity number 8 follows HouseBarrio's 6. No block uses 7.
        carMunicipioEntity.id(8, 3155006090229992475L).lastPropertyId(3, 4522594520184264788L);
        carMunicipioEntity.flags(1);
        carMunicipioEntity.property("id", 6).id(1, 6766564796053414919L).flags(133);
        carMunicipioEntity.property("idProvince", 6).id(2, 2699061669766053679L).flags(4);
        carMunicipioEntity.property("name", 9).id(3, 4522594520184264788L);
        carMunicipioEntity.entityDone();
        ModelBuilder.EntityBuilder houseProvinciaEntity =
                modelBuilder.entity("HouseProvincia");
        // A two-row block, so lastPropertyId is property 2, the name row.
        houseProvinciaEntity.id(9, 4393556947455491814L).lastPropertyId(2, 8655743093245467395L);
        houseProvinciaEntity.flags(1);
        houseProvinciaEntity.property("id", 6).id(1, 5960978061799928886L).flags(133);
        houseProvinciaEntity.property("name", 9).id(2, 8655743093245467395L);
        houseProvinciaEntity.entityDone();
        ModelBuilder.EntityBuilder carModelEntity =
                modelBuilder.entity("CarModel");
        // The idBrand row is type 6 with .flags(4). lastPropertyId (3, 4054280655849716174L)
        // points at name, not at idBrand.
        carModelEntity.id(10, 1907562017620005286L).lastPropertyId(3, 4054280655849716174L);
        carModelEntity.flags(1);
        carModelEntity.property("id", 6).id(1, 5191181122997838049L).flags(133);
        carModelEntity.property("idBrand", 6).id(2, 8855213333783971526L).flags(4);
        carModelEntity.property("name", 9).id(3, 4054280655849716174L);
        carModelEntity.entityDone();
        ModelBuilder.EntityBuilder carBrandEntity =
                modelBuilder.entity("CarBrand");
        // lastPropertyId (4, 8133021911998188435L) is the logo row. idType keeps the type 6,
        // .flags(4) shape of the other id-style number rows.
        carBrandEntity.id(11, 6938376085471228156L).lastPropertyId(4, 8133021911998188435L);
        carBrandEntity.flags(1);
        carBrandEntity.property("id", 6).id(1, 971050802947851114L).flags(133);
        carBrandEntity.property("idType", 6).id(2, 552627666273582179L).flags(4);
        carBrandEntity.property("name", 9).id(3, 8224866566852666209L);
        carBrandEntity.property("logo", 9).id(4, 8133021911998188435L);
        carBrandEntity.entityDone();
        ModelBuilder.EntityBuilder carProvinciaEntity =
                modelBuilder.entity("CarProvincia");
        // Same two-row shape as HouseProvincia, under its own entity number 12 and its own UIDs.
        carProvinciaEntity.id(12, 2861594692726337840L).lastPropertyId(2, 4062240961680770723L);
        carProvinciaEntity.flags(1);
        carProvinciaEntity.property("id", 6).id(1, 410360910494497357L).flags(133);
        carProvinciaEntity.property("name", 9).id(2, 4062240961680770723L);
        carProvinciaEntity.entityDone();
        ModelBuilder.EntityBuilder houseMunicipioEntity =
                modelBuilder.entity("HouseMunicipio");
        // Same three-row shape as CarMunicipio (id, idProvince, name), with entity number 13.
        houseMunicipioEntity.id(13, 281655336168513121L).lastPropertyId(3, 7193572779389749802L);
        houseMunicipioEntity.flags(1);
        houseMunicipioEntity.property("id", 6).id(1, 8040173138908377998L).flags(133);
        houseMunicipioEntity.property("idProvince", 6).id(2, 293585547836433172L).flags(4);
        houseMunicipioEntity.property("name", 9).id(3, 7193572779389749802L);
        houseMunicipioEntity.entityDone();
        ModelBuilder.EntityBuilder trackingEventEntity =
                modelBuilder.entity("TrackingEvent");
        // Entity number 23 is the highest of all blocks, which is why its id pair is the one
        // passed to lastEntityId at the top of this method.
        trackingEventEntity.id(23, 6268179592334000997L).lastPropertyId(4, 6662315540622061487L);
        trackingEventEntity.flags(1);
        trackingEventEntity.property("id", 6).id(1, 481913595203565066L).flags(5);
        // trackedAt is type 6 with .flags(4). category and action are type 9 rows with no flags
        // call.
        trackingEventEntity.property("trackedAt", 6).id(2, 1402608374466478472L).flags(4);
        trackingEventEntity.property("category", 9).id(3, 7717471725415336300L);
        trackingEventEntity.property("action", 9).id(4, 6662315540622061487L);
        trackingEventEntity.entityDone();
        ModelBuilder.EntityBuilder rentableEntity =
                modelBuilder.entity("Rentable");
        // lastPropertyId (50, 805100708746835135L) is the comforts row, which is the
        // second-to-last row. The services row written after it is only number 40, so the highest
        // number, not the last row, sets this pair.
        rentableEntity.id(14, 6876276375083385961L).lastPropertyId(50, 805100708746835135L);
        rentableEntity.flags(1);
        // Rentable, House and Car all skip property numbers 4, 8 and 9. Rentable also has no rows
        // numbered 24 to 26, 30 to 33, 35, 36, 38, 39, 41, 42, 48 or 49.
        rentableEntity.property("apiId", 6).id(1, 7797997335744710943L).flags(133);
        rentableEntity.property("guid", 9).id(2, 8383216936203674105L);
        rentableEntity.property("deletedOn", 9).id(3, 4936972658445530458L);
        rentableEntity.property("datePosted", 9).id(5, 2241534983827759621L);
        rentableEntity.property("modifiedDate", 9).id(6, 7016592804100061289L);
        rentableEntity.property("cantPhotos", 5).id(7, 8282138524494902382L).flags(4);
        // isSynced (46) and promoter (47) come right after cantPhotos (7), so row order in a block
        // does not follow property numbers.
        rentableEntity.property("isSynced", 1).id(46, 8919193610276263219L).flags(4);
        rentableEntity.property("promoter", 9).id(47, 2517349059996850134L);
        rentableEntity.property("pictures", 9).id(10, 5945971895576499937L);
        rentableEntity.property("url", 9).id(11, 8215935858326532538L);
        rentableEntity.property("title", 9).id(12, 3712463977803621054L);
        rentableEntity.property("email", 9).id(13, 842073584451342208L);
        // price and advertType are both type 5, but price ends in .flags(4) and advertType in
        // .flags(2).
        rentableEntity.property("price", 5).id(14, 1150299873704112426L).flags(4);
        rentableEntity.property("phone", 9).id(15, 7200478513009891827L);
        rentableEntity.property("advertType", 5).id(16, 5974211490413289861L).flags(2);
        rentableEntity.property("municipalitySlug", 9).id(17, 2114855232470254707L);
        rentableEntity.property("municipalityProvinceSlug", 9).id(18, 1572855729869485673L);
        // roomCount is type 8, unlike the type 5 counters such as cantPhotos and price.
        rentableEntity.property("roomCount", 8).id(19, 3119075796873089160L).flags(4);
        rentableEntity.property("address", 9).id(20, 953830212046691028L);
        rentableEntity.property("description", 9).id(21, 6353462172328859853L);
        rentableEntity.property("contactTo", 9).id(22, 8154337904911056242L);
        rentableEntity.property("mobile", 9).id(23, 5891513712254751315L);
        rentableEntity.property("slogan", 9).id(27, 2056648468135436589L);
        rentableEntity.property("owner", 9).id(28, 1525863418642235774L);
        rentableEntity.property("campaignMode", 5).id(29, 5066677738712166575L).flags(4);
        rentableEntity.property("paymentPeriod", 5).id(34, 5820496134775362817L).flags(4);
        rentableEntity.property("englishDescription", 9).id(37, 8674267612170390525L);
        // townLocation 45, lodging 43 and customer 44 are written out of numeric order. All three
        // end in .flags(2), like advertType.
        rentableEntity.property("townLocation", 5).id(45, 6416649792275795943L).flags(2);
        rentableEntity.property("lodging", 5).id(43, 9218898785509327881L).flags(2);
        rentableEntity.property("customer", 5).id(44, 4683550832768760134L).flags(2);
        rentableEntity.property("comforts", 9).id(50, 805100708746835135L);
        rentableEntity.property("services", 9).id(40, 3503177317590167960L);
        rentableEntity.entityDone();
        ModelBuilder.EntityBuilder unpublishedRentableEntity =
                modelBuilder.entity("UnpublishedRentable");
        // lastPropertyId (12, 7423956539249801315L) is picturesHaveBeenChanged. The block uses
        // numbers 1, 3, 4, 5, 6, 8, 11 and 12, so 7, 9 and 10 are also free besides 2.
        unpublishedRentableEntity.id(15, 1092694617044535499L).lastPropertyId(12, 7423956539249801315L);
        unpublishedRentableEntity.flags(1);
        // In all three Unpublished blocks the id row ends in .flags(5), and guid is number 5 while
        // number 2 is unused. A new row here must not take a number that the other rows already
        // use.
        unpublishedRentableEntity.property("id", 6).id(1, 8959234838255996027L).flags(5);
        unpublishedRentableEntity.property("guid", 9).id(5, 122659215233115485L);
        // synced, uploadTriggered and picturesHaveBeenChanged are type 1 with .flags(2), the same
        // ending as HouseService's "important" row.
        unpublishedRentableEntity.property("synced", 1).id(6, 3211549403700656238L).flags(2);
        unpublishedRentableEntity.property("uploadTriggered", 1).id(11, 8899811219055637058L).flags(2);
        unpublishedRentableEntity.property("picturesHaveBeenChanged", 1).id(12, 7423956539249801315L).flags(2);
        unpublishedRentableEntity.property("temporaryImages", 9).id(8, 1990457090251706834L);
        unpublishedRentableEntity.property("advertType", 5).id(3, 8180659367230653525L).flags(2);
        // The rentable row is type 9, number 4, and is not declared as a relation.
        // UnpublishedHouse and UnpublishedCar have the same row as "house" and "car".
        unpublishedRentableEntity.property("rentable", 9).id(4, 78735917912634624L);
        unpublishedRentableEntity.entityDone();
        ModelBuilder.EntityBuilder unpublishedHouseEntity =
                modelBuilder.entity("UnpublishedHouse");
        // Each row has the same number, type and flags as in UnpublishedRentable. Only the UIDs
        // and the name of the last row differ.
        unpublishedHouseEntity.id(16, 5191366150320691859L).lastPropertyId(12, 5963856731906403625L);
        unpublishedHouseEntity.flags(1);
        unpublishedHouseEntity.property("id", 6).id(1, 12924626017511198L).flags(5);
        unpublishedHouseEntity.property("guid", 9).id(5, 8136181654109473392L);
        unpublishedHouseEntity.property("synced", 1).id(6, 1499040308801505436L).flags(2);
        unpublishedHouseEntity.property("uploadTriggered", 1).id(11, 2918967547774123937L).flags(2);
        unpublishedHouseEntity.property("picturesHaveBeenChanged", 1).id(12, 5963856731906403625L).flags(2);
        unpublishedHouseEntity.property("temporaryImages", 9).id(8, 7894813727570840536L);
        unpublishedHouseEntity.property("advertType", 5).id(3, 1339407939592789549L).flags(2);
        // Number 4 and type 9, matching the rentable row in UnpublishedRentable.
        unpublishedHouseEntity.property("house", 9).id(4, 5691318222725533709L);
        unpublishedHouseEntity.entityDone();
        ModelBuilder.EntityBuilder unpublishedCarEntity =
                modelBuilder.entity("UnpublishedCar");
        // Entity number 17 completes the run 15, 16, 17 shared by the three Unpublished blocks.
        unpublishedCarEntity.id(17, 1484828516560827692L).lastPropertyId(12, 7192463466524409254L);
        unpublishedCarEntity.flags(1);
        unpublishedCarEntity.property("id", 6).id(1, 3828226298044706706L).flags(5);
        unpublishedCarEntity.property("guid", 9).id(5, 7523991980046455365L);
        unpublishedCarEntity.property("synced", 1).id(6, 4432087435536359437L).flags(2);
        unpublishedCarEntity.property("uploadTriggered", 1).id(11, 7253274015374025864L).flags(2);
        unpublishedCarEntity.property("picturesHaveBeenChanged", 1).id(12, 7192463466524409254L).flags(2);
        unpublishedCarEntity.property("temporaryImages", 9).id(8, 5565797733701496070L);
        unpublishedCarEntity.property("advertType", 5).id(3, 8381240712858035896L).flags(2);
        // Same number 4, type 9 row as the rentable and house rows of the other two Unpublished
        // blocks.
        unpublishedCarEntity.property("car", 9).id(4, 637306273280334522L);
        unpublishedCarEntity.entityDone();
        ModelBuilder.EntityBuilder houseEntity =
                modelBuilder.entity("House");
        // lastPropertyId (57, 412154021145675055L) is the promoter row, the eighth row written.
        // House has no rows numbered 4, 8, 9 or 34 to 38, and none numbered 46.
        houseEntity.id(18, 4445492973404319977L).lastPropertyId(57, 412154021145675055L);
        houseEntity.flags(1);
        // Rentable, House and Car all name their first row "apiId" with type 6 and end it in
        // .flags(133). Every other block names that row "id".
        houseEntity.property("apiId", 6).id(1, 4052235459375411587L).flags(133);
        houseEntity.property("guid", 9).id(2, 7216954312487805578L);
        houseEntity.property("deletedOn", 9).id(3, 5729987698301082156L);
        houseEntity.property("datePosted", 9).id(5, 7996657119647887988L);
        houseEntity.property("modifiedDate", 9).id(6, 507219167770985955L);
        houseEntity.property("cantPhotos", 5).id(7, 322088217837943794L).flags(4);
        // As in Rentable, isSynced and promoter follow cantPhotos and carry the block's two
        // highest numbers, here 56 and 57.
        houseEntity.property("isSynced", 1).id(56, 8099731903019221114L).flags(4);
        houseEntity.property("promoter", 9).id(57, 412154021145675055L);
        houseEntity.property("pictures", 9).id(10, 7637800600579176613L);
        houseEntity.property("url", 9).id(11, 343233643522931306L);
        houseEntity.property("title", 9).id(12, 5877236142356936498L);
        houseEntity.property("email", 9).id(13, 5060265346988609400L);
        houseEntity.property("price", 5).id(14, 7841334400321590440L).flags(4);
        houseEntity.property("phone", 9).id(15, 4226576507688323140L);
        houseEntity.property("advertType", 5).id(16, 1059842900717053158L).flags(2);
        houseEntity.property("video", 9).id(17, 2818535585819457131L);
        // codeProv, codeMun, codeNeighborhood and codeLocalType are all type 6 with .flags(4),
        // numbered 18 to 21 in order.
        houseEntity.property("codeProv", 6).id(18, 5036958438440737508L).flags(4);
        houseEntity.property("codeMun", 6).id(19, 724804856942670930L).flags(4);
        houseEntity.property("codeNeighborhood", 6).id(20, 8103842708434227128L).flags(4);
        houseEntity.property("codeLocalType", 6).id(21, 6568550847037392458L).flags(4);
        houseEntity.property("contact", 9).id(22, 4784688918257390905L);
        houseEntity.property("summary", 9).id(23, 1693362501218964336L);
        houseEntity.property("meters", 5).id(24, 8764787330005946522L).flags(4);
        // rooms is type 8 while bathrooms and meters are type 5, matching Rentable's type 8
        // roomCount.
        houseEntity.property("rooms", 8).id(25, 3182049824122389312L).flags(4);
        houseEntity.property("bathrooms", 5).id(26, 6678129253424280038L).flags(4);
        houseEntity.property("street", 9).id(27, 5547572842015494647L);
        houseEntity.property("number", 9).id(28, 825068869503836795L);
        houseEntity.property("between1", 9).id(29, 1806433840151506868L);
        houseEntity.property("between2", 9).id(30, 645660031402344354L);
        houseEntity.property("suitable", 9).id(31, 3423744185269572949L);
        houseEntity.property("floor", 9).id(32, 169156902505842751L);
        houseEntity.property("observations", 9).id(33, 4159423489625086825L);
        // mobile is number 55 but sits between observations (33) and year (39). It was numbered
        // apart from the rows around it.
        houseEntity.property("mobile", 9).id(55, 2635982945997110080L);
        houseEntity.property("year", 5).id(39, 2918109523156818944L).flags(4);
        houseEntity.property("lugarCode", 5).id(40, 7785913014946570060L).flags(4);
        houseEntity.property("estateAgentPhotoUrl", 9).id(41, 2475145932714274042L);
        houseEntity.property("estateAgentUserName", 9).id(42, 1758906491680116170L);
        houseEntity.property("estateAgentFullName", 9).id(43, 2150059061431276240L);
        // latitude and length are both type 8 with .flags(4), numbered 44 and 45.
        houseEntity.property("latitude", 8).id(44, 4520586417919665079L).flags(4);
        houseEntity.property("length", 8).id(45, 7685463552192335405L).flags(4);
        houseEntity.property("titleEnglish", 9).id(47, 2002318588932887567L);
        houseEntity.property("observacionesEnglish", 9).id(48, 5124220671220864656L);
        // tagId ends in .flags(2) while the type 5 rows around it end in .flags(4).
        houseEntity.property("tagId", 5).id(49, 6732812090100667951L).flags(2);
        houseEntity.property("isRent", 5).id(50, 1296049677133313330L).flags(4);
        houseEntity.property("foreigners", 5).id(51, 1122243635689727845L).flags(4);
        houseEntity.property("cubans", 5).id(52, 5840484764618215935L).flags(4);
        // services is a type 9 row here, as are the services and comforts rows in Rentable.
        houseEntity.property("services", 9).id(53, 542496513324487020L);
        houseEntity.property("outstanding", 5).id(54, 5226760217605709170L).flags(4);
        houseEntity.entityDone();
        ModelBuilder.EntityBuilder carEntity =
                modelBuilder.entity("Car");
        // lastPropertyId (56, 1474173395720478628L) is the steering row, which sits near the
        // middle of the block. Car also skips numbers 17, 18, 21 to 24, 27, 29, 30, 34 to 36, 38,
        // 39, 44, 47 and 50.
        carEntity.id(19, 5614802751195264030L).lastPropertyId(56, 1474173395720478628L);
        carEntity.flags(1);
        carEntity.property("apiId", 6).id(1, 1853410029913698185L).flags(133);
        carEntity.property("guid", 9).id(2, 2839801797048783011L);
        carEntity.property("deletedOn", 9).id(3, 6931875511549556201L);
        carEntity.property("datePosted", 9).id(5, 3309822165951011373L);
        carEntity.property("modifiedDate", 9).id(6, 3450928940698266848L);
        carEntity.property("cantPhotos", 5).id(7, 5156362879841021893L).flags(4);
        // isSynced (54) and promoter (55) follow cantPhotos, as in Rentable and House, but here
        // the highest number belongs to steering.
        carEntity.property("isSynced", 1).id(54, 6891467341568709079L).flags(4);
        carEntity.property("promoter", 9).id(55, 4607683014098018624L);
        carEntity.property("pictures", 9).id(10, 7513544877796429256L);
        carEntity.property("url", 9).id(11, 1079106030412066974L);
        carEntity.property("title", 9).id(12, 1374257537706611872L);
        carEntity.property("email", 9).id(13, 2728281260080725556L);
        carEntity.property("price", 5).id(14, 1127260089469446695L).flags(4);
        carEntity.property("phone", 9).id(15, 5153703025168662510L);
        carEntity.property("advertType", 5).id(16, 7774490576717253014L).flags(2);
        // brandID, modelID, provinceID and townID use type 6 with .flags(4), the same shape as the
        // idBrand and idProvince rows in the CarModel and CarMunicipio blocks.
        carEntity.property("brandID", 6).id(19, 4035559597444935869L).flags(4);
        carEntity.property("modelID", 6).id(20, 6755864431937087541L).flags(4);
        carEntity.property("fuel", 9).id(25, 1024545691059006198L);
        carEntity.property("year", 5).id(26, 8491474071570944554L).flags(4);
        carEntity.property("transmission", 9).id(28, 3565548724223711669L);
        // Number 56 sits between transmission (28) and airConditioner (31). It is the highest
        // number in the block.
        carEntity.property("steering", 9).id(56, 1474173395720478628L);
        carEntity.property("airConditioner", 9).id(31, 2495763607109425725L);
        carEntity.property("alert", 9).id(32, 1943804532884042315L);
        carEntity.property("gas", 9).id(33, 5908426839645154414L);
        // frontBrakes 51 and rearBrakes 52 are listed between gas (33) and kms (37), out of
        // numeric order.
        carEntity.property("frontBrakes", 9).id(51, 799267844102703646L);
        carEntity.property("rearBrakes", 9).id(52, 4730306845542856621L);
        carEntity.property("kms", 9).id(37, 2270536353259369055L);
        carEntity.property("name", 9).id(40, 5394331942220049881L);
        carEntity.property("mobileNumber", 9).id(41, 8409402431339075354L);
        carEntity.property("provinceID", 6).id(42, 5702624252440762277L).flags(4);
        carEntity.property("details", 9).id(43, 4360716855583366378L);
        // isChecked is type 1 with .flags(2), the same as the boolean rows of the Unpublished
        // blocks.
        carEntity.property("isChecked", 1).id(45, 8235959017636717608L).flags(2);
        carEntity.property("picture", 9).id(46, 7122832676676851876L);
        // audio is number 53, placed between picture (46) and townID (48).
        carEntity.property("audio", 9).id(53, 4398636275759416984L);
        carEntity.property("townID", 6).id(48, 6691762607406821622L).flags(4);
        carEntity.property("outstanding", 5).id(49, 4630620453160158667L).flags(4);
        // Car is the last of the twenty-one blocks, matching the final registration in builder().
        carEntity.entityDone();
        // The byte array returned here is what builder() passes to the BoxStoreBuilder constructor. Each block
        // therefore has to be closed with entityDone() before this call.
        return modelBuilder.build();
    }
}
