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

import io.objectbox.b_2;
import io.objectbox.f;

/**
 * Registers the database entity classes together with the binary model that describes them.
 * builder() and getModel() list the same 21 entities in the same order, so adding, dropping or
 * renaming an entity means changing both methods together.
 */
public class MyObjectBox {

    /**
     * Each call creates a new builder and runs getModel() again; the model bytes are not cached
     * between calls. Every entity registered here has a matching block in getModel(), in the same
     * order.
     */
    public static b_2 builder() {
        b_2 builder = new b_2(getModel());
        builder.a(HouseTipolocal_.__INSTANCE);
        builder.a(RentableComfort_.__INSTANCE);
        builder.a(DBOffice_.__INSTANCE);
        builder.a(RentableProvincia_.__INSTANCE);
        builder.a(RentableService_.__INSTANCE);
        builder.a(HouseService_.__INSTANCE);
        builder.a(RentableMunicipio_.__INSTANCE);
        builder.a(HouseBarrio_.__INSTANCE);
        builder.a(CarMunicipio_.__INSTANCE);
        builder.a(HouseProvincia_.__INSTANCE);
        builder.a(CarModel_.__INSTANCE);
        builder.a(CarBrand_.__INSTANCE);
        builder.a(CarProvincia_.__INSTANCE);
        builder.a(HouseMunicipio_.__INSTANCE);
        builder.a(TrackingEvent_.__INSTANCE);
        builder.a(Rentable_.__INSTANCE);
        builder.a(UnpublishedRentable_.__INSTANCE);
        builder.a(UnpublishedHouse_.__INSTANCE);
        builder.a(UnpublishedCar_.__INSTANCE);
        builder.a(House_.__INSTANCE);
        builder.a(Car_.__INSTANCE);
        return builder;
    }

    // Builds the serialized model: every entity with its properties and their IDs/UIDs.
    private static byte[] getModel() {
        f modelBuilder = new f();
        // This ID/UID pair is the same as TrackingEvent's (23, 6268179592334000997L), the highest
        // entity number in the file. No entity uses 7 or 20. A new entity numbered above 23 has to
        // move this pair to itself, so the pair stays equal to the highest entity.
        modelBuilder.a(23, 6268179592334000997L);
        modelBuilder.b(0, 0L);
        modelBuilder.c(3, 3305010947112587354L);
        // Every entity block has the same shape: its own ID/UID pair, then a second pair that
        // repeats the property row with the highest number, then the property rows, then b() to
        // close the block. Here the second pair (2, 1484432009777300153L) is the "name" row.
        f.a_2 houseTipolocalEntity =
                modelBuilder.a("HouseTipolocal");
        houseTipolocalEntity.a(1, 3376596684577581732L).b(2, 1484432009777300153L);
        houseTipolocalEntity.a(1);
        houseTipolocalEntity.a("id", 6).a(1, 5775767070638222147L).a(133);
        houseTipolocalEntity.a("name", 9).a(2, 1484432009777300153L);
        houseTipolocalEntity.b();
        f.a_2 rentableComfortEntity =
                modelBuilder.a("RentableComfort");
        rentableComfortEntity.a(22, 6175118552568154052L).b(4, 1439690648393715585L);
        rentableComfortEntity.a(1);
        rentableComfortEntity.a("id", 6).a(1, 100049154684560218L).a(133);
        rentableComfortEntity.a("name", 9).a(2, 7512220532456062488L);
        rentableComfortEntity.a("slug", 9).a(3, 2275425181037878876L);
        rentableComfortEntity.a("image", 9).a(4, 1439690648393715585L);
        rentableComfortEntity.b();
        f.a_2 dbOfficeEntity =
                modelBuilder.a("DBOffice");
        dbOfficeEntity.a(2, 7579971902667039029L).b(9, 1570246705642162063L);
        dbOfficeEntity.a(1);
        dbOfficeEntity.a("id", 6).a(1, 7015233269606294956L).a(133);
        dbOfficeEntity.a("name", 9).a(2, 8500099806590365612L);
        dbOfficeEntity.a("email", 9).a(3, 3001497132195045298L);
        dbOfficeEntity.a("firstPhoneNumber", 9).a(4, 5326245811438748418L);
        dbOfficeEntity.a("secondPhoneNumber", 9).a(5, 1818547316763289075L);
        dbOfficeEntity.a("address", 9).a(6, 7178511743862060712L);
        dbOfficeEntity.a("province", 9).a(7, 7781643495246915326L);
        dbOfficeEntity.a("municipality", 9).a(8, 4615875247302065044L);
        dbOfficeEntity.a("openingHours", 9).a(9, 1570246705642162063L);
        dbOfficeEntity.b();
        f.a_2 rentableProvinciaEntity =
                modelBuilder.a("RentableProvincia");
        rentableProvinciaEntity.a(3, 7487047136944548981L).b(3, 7567428858529317267L);
        rentableProvinciaEntity.a(1);
        // This id row ends in .a(5) instead of .a(133), as do the id rows of RentableMunicipio,
        // TrackingEvent and the three Unpublished entities. A row copied between blocks has to
        // keep the ending of the block it lands in.
        rentableProvinciaEntity.a("id", 6).a(1, 6024019499504772917L).a(5);
        rentableProvinciaEntity.a("slug", 9).a(2, 5015835166985635708L);
        rentableProvinciaEntity.a("name", 9).a(3, 7567428858529317267L);
        rentableProvinciaEntity.b();
        f.a_2 rentableServiceEntity =
                modelBuilder.a("RentableService");
        rentableServiceEntity.a(21, 1782814937398874879L).b(4, 6601047499876522395L);
        rentableServiceEntity.a(1);
        rentableServiceEntity.a("id", 6).a(1, 4594932196166608741L).a(133);
        rentableServiceEntity.a("name", 9).a(2, 1381027383955303578L);
        rentableServiceEntity.a("slug", 9).a(3, 780166064021404378L);
        rentableServiceEntity.a("image", 9).a(4, 6601047499876522395L);
        rentableServiceEntity.b();
        f.a_2 houseServiceEntity =
                modelBuilder.a("HouseService");
        houseServiceEntity.a(4, 2357066639713059901L).b(4, 8246710267299467203L);
        houseServiceEntity.a(1);
        houseServiceEntity.a("id", 6).a(1, 8377725604458722284L).a(133);
        houseServiceEntity.a("name", 9).a(2, 6331934164258157573L);
        houseServiceEntity.a("category", 9).a(3, 419710201260885784L);
        // The boolean "important" row ends in .a(2), while the boolean isSynced rows in Rentable,
        // House and Car end in .a(4). The trailing number is set per row, not per type code.
        houseServiceEntity.a("important", 1).a(4, 8246710267299467203L).a(2);
        houseServiceEntity.b();
        f.a_2 rentableMunicipioEntity =
                modelBuilder.a("RentableMunicipio");
        rentableMunicipioEntity.a(5, 2315851083189831115L).b(4, 7993243932110892410L);
        rentableMunicipioEntity.a(1);
        rentableMunicipioEntity.a("id", 6).a(1, 3164692688914930779L).a(5);
        rentableMunicipioEntity.a("provinceSlug", 9).a(2, 3659247746472578338L);
        rentableMunicipioEntity.a("slug", 9).a(3, 7417942049211167610L);
        rentableMunicipioEntity.a("name", 9).a(4, 7993243932110892410L);
        rentableMunicipioEntity.b();
        f.a_2 houseBarrioEntity =
                modelBuilder.a("HouseBarrio");
        houseBarrioEntity.a(6, 5027408238739325715L).b(4, 3507810636032700218L);
        houseBarrioEntity.a(1);
        houseBarrioEntity.a("id", 6).a(1, 7874449921501532799L).a(133);
        houseBarrioEntity.a("idProvince", 6).a(2, 4918600862807370133L).a(4);
        houseBarrioEntity.a("idMunicipio", 6).a(3, 7103322962568352773L).a(4);
        houseBarrioEntity.a("name", 9).a(4, 3507810636032700218L);
        houseBarrioEntity.b();
        f.a_2 carMunicipioEntity =
                modelBuilder.a("CarMunicipio");
        carMunicipioEntity.a(8, 3155006090229992475L).b(3, 4522594520184264788L);
        carMunicipioEntity.a(1);
        carMunicipioEntity.a("id", 6).a(1, 6766564796053414919L).a(133);
        carMunicipioEntity.a("idProvince", 6).a(2, 2699061669766053679L).a(4);
        carMunicipioEntity.a("name", 9).a(3, 4522594520184264788L);
        carMunicipioEntity.b();
        f.a_2 houseProvinciaEntity =
                modelBuilder.a("HouseProvincia");
        houseProvinciaEntity.a(9, 4393556947455491814L).b(2, 8655743093245467395L);
        houseProvinciaEntity.a(1);
        houseProvinciaEntity.a("id", 6).a(1, 5960978061799928886L).a(133);
        houseProvinciaEntity.a("name", 9).a(2, 8655743093245467395L);
        houseProvinciaEntity.b();
        f.a_2 carModelEntity =
                modelBuilder.a("CarModel");
        carModelEntity.a(10, 1907562017620005286L).b(3, 4054280655849716174L);
        carModelEntity.a(1);
        carModelEntity.a("id", 6).a(1, 5191181122997838049L).a(133);
        carModelEntity.a("idBrand", 6).a(2, 8855213333783971526L).a(4);
        carModelEntity.a("name", 9).a(3, 4054280655849716174L);
        carModelEntity.b();
        f.a_2 carBrandEntity =
                modelBuilder.a("CarBrand");
        carBrandEntity.a(11, 6938376085471228156L).b(4, 8133021911998188435L);
        carBrandEntity.a(1);
        carBrandEntity.a("id", 6).a(1, 971050802947851114L).a(133);
        carBrandEntity.a("idType", 6).a(2, 552627666273582179L).a(4);
        carBrandEntity.a("name", 9).a(3, 8224866566852666209L);
        carBrandEntity.a("logo", 9).a(4, 8133021911998188435L);
        carBrandEntity.b();
        f.a_2 carProvinciaEntity =
                modelBuilder.a("CarProvincia");
        carProvinciaEntity.a(12, 2861594692726337840L).b(2, 4062240961680770723L);
        carProvinciaEntity.a(1);
        carProvinciaEntity.a("id", 6).a(1, 410360910494497357L).a(133);
        carProvinciaEntity.a("name", 9).a(2, 4062240961680770723L);
        carProvinciaEntity.b();
        f.a_2 houseMunicipioEntity =
                modelBuilder.a("HouseMunicipio");
        houseMunicipioEntity.a(13, 281655336168513121L).b(3, 7193572779389749802L);
        houseMunicipioEntity.a(1);
        houseMunicipioEntity.a("id", 6).a(1, 8040173138908377998L).a(133);
        houseMunicipioEntity.a("idProvince", 6).a(2, 293585547836433172L).a(4);
        houseMunicipioEntity.a("name", 9).a(3, 7193572779389749802L);
        houseMunicipioEntity.b();
        f.a_2 trackingEventEntity =
                modelBuilder.a("TrackingEvent");
        // The top pair of the model repeats this pair, because 23 is the highest entity number.
        trackingEventEntity.a(23, 6268179592334000997L).b(4, 6662315540622061487L);
        trackingEventEntity.a(1);
        trackingEventEntity.a("id", 6).a(1, 481913595203565066L).a(5);
        trackingEventEntity.a("trackedAt", 6).a(2, 1402608374466478472L).a(4);
        trackingEventEntity.a("category", 9).a(3, 7717471725415336300L);
        trackingEventEntity.a("action", 9).a(4, 6662315540622061487L);
        trackingEventEntity.b();
        f.a_2 rentableEntity =
                modelBuilder.a("Rentable");
        // Rentable has 32 property rows, but its numbers reach 50, which is the "comforts" row
        // repeated in the second pair. No row uses 4, 8, 9 or 24 to 26. A property numbered above
        // 50 has to update this second pair as well.
        rentableEntity.a(14, 6876276375083385961L).b(50, 805100708746835135L);
        rentableEntity.a(1);
        rentableEntity.a("apiId", 6).a(1, 7797997335744710943L).a(133);
        rentableEntity.a("guid", 9).a(2, 8383216936203674105L);
        rentableEntity.a("deletedOn", 9).a(3, 4936972658445530458L);
        rentableEntity.a("datePosted", 9).a(5, 2241534983827759621L);
        rentableEntity.a("modifiedDate", 9).a(6, 7016592804100061289L);
        rentableEntity.a("cantPhotos", 5).a(7, 8282138524494902382L).a(4);
        // Rows are not in number order: isSynced (46) sits between cantPhotos (7) and promoter
        // (47). The highest number has to be found by scanning the whole block, not by reading its
        // last row.
        rentableEntity.a("isSynced", 1).a(46, 8919193610276263219L).a(4);
        rentableEntity.a("promoter", 9).a(47, 2517349059996850134L);
        rentableEntity.a("pictures", 9).a(10, 5945971895576499937L);
        rentableEntity.a("url", 9).a(11, 8215935858326532538L);
        rentableEntity.a("title", 9).a(12, 3712463977803621054L);
        rentableEntity.a("email", 9).a(13, 842073584451342208L);
        rentableEntity.a("price", 5).a(14, 1150299873704112426L).a(4);
        rentableEntity.a("phone", 9).a(15, 7200478513009891827L);
        rentableEntity.a("advertType", 5).a(16, 5974211490413289861L).a(2);
        rentableEntity.a("municipalitySlug", 9).a(17, 2114855232470254707L);
        rentableEntity.a("municipalityProvinceSlug", 9).a(18, 1572855729869485673L);
        rentableEntity.a("roomCount", 8).a(19, 3119075796873089160L).a(4);
        rentableEntity.a("address", 9).a(20, 953830212046691028L);
        rentableEntity.a("description", 9).a(21, 6353462172328859853L);
        rentableEntity.a("contactTo", 9).a(22, 8154337904911056242L);
        rentableEntity.a("mobile", 9).a(23, 5891513712254751315L);
        rentableEntity.a("slogan", 9).a(27, 2056648468135436589L);
        rentableEntity.a("owner", 9).a(28, 1525863418642235774L);
        rentableEntity.a("campaignMode", 5).a(29, 5066677738712166575L).a(4);
        rentableEntity.a("paymentPeriod", 5).a(34, 5820496134775362817L).a(4);
        rentableEntity.a("englishDescription", 9).a(37, 8674267612170390525L);
        rentableEntity.a("townLocation", 5).a(45, 6416649792275795943L).a(2);
        // lodging (43) is listed before customer (44) and after townLocation (45). The position of
        // a row in the block does not follow from its number.
        rentableEntity.a("lodging", 5).a(43, 9218898785509327881L).a(2);
        rentableEntity.a("customer", 5).a(44, 4683550832768760134L).a(2);
        rentableEntity.a("comforts", 9).a(50, 805100708746835135L);
        rentableEntity.a("services", 9).a(40, 3503177317590167960L);
        rentableEntity.b();
        f.a_2 unpublishedRentableEntity =
                modelBuilder.a("UnpublishedRentable");
        // The three Unpublished blocks share one layout. They use numbers 1, 3, 4, 5, 6, 8, 11 and
        // 12, and each block has its own UIDs. Their second pair is picturesHaveBeenChanged (12).
        // Only the last row's name differs: rentable, house or car.
        unpublishedRentableEntity.a(15, 1092694617044535499L).b(12, 7423956539249801315L);
        unpublishedRentableEntity.a(1);
        // In all three Unpublished blocks the id row ends in .a(5), and guid is number 5 while
        // number 2 is unused. A new row here must not take a number that the other rows already
        // use.
        unpublishedRentableEntity.a("id", 6).a(1, 8959234838255996027L).a(5);
        unpublishedRentableEntity.a("guid", 9).a(5, 122659215233115485L);
        unpublishedRentableEntity.a("synced", 1).a(6, 3211549403700656238L).a(2);
        unpublishedRentableEntity.a("uploadTriggered", 1).a(11, 8899811219055637058L).a(2);
        unpublishedRentableEntity.a("picturesHaveBeenChanged", 1).a(12, 7423956539249801315L).a(2);
        unpublishedRentableEntity.a("temporaryImages", 9).a(8, 1990457090251706834L);
        unpublishedRentableEntity.a("advertType", 5).a(3, 8180659367230653525L).a(2);
        unpublishedRentableEntity.a("rentable", 9).a(4, 78735917912634624L);
        unpublishedRentableEntity.b();
        f.a_2 unpublishedHouseEntity =
                modelBuilder.a("UnpublishedHouse");
        unpublishedHouseEntity.a(16, 5191366150320691859L).b(12, 5963856731906403625L);
        unpublishedHouseEntity.a(1);
        unpublishedHouseEntity.a("id", 6).a(1, 12924626017511198L).a(5);
        unpublishedHouseEntity.a("guid", 9).a(5, 8136181654109473392L);
        unpublishedHouseEntity.a("synced", 1).a(6, 1499040308801505436L).a(2);
        unpublishedHouseEntity.a("uploadTriggered", 1).a(11, 2918967547774123937L).a(2);
        unpublishedHouseEntity.a("picturesHaveBeenChanged", 1).a(12, 5963856731906403625L).a(2);
        unpublishedHouseEntity.a("temporaryImages", 9).a(8, 7894813727570840536L);
        unpublishedHouseEntity.a("advertType", 5).a(3, 1339407939592789549L).a(2);
        unpublishedHouseEntity.a("house", 9).a(4, 5691318222725533709L);
        unpublishedHouseEntity.b();
        f.a_2 unpublishedCarEntity =
                modelBuilder.a("UnpublishedCar");
        unpublishedCarEntity.a(17, 1484828516560827692L).b(12, 7192463466524409254L);
        unpublishedCarEntity.a(1);
        unpublishedCarEntity.a("id", 6).a(1, 3828226298044706706L).a(5);
        unpublishedCarEntity.a("guid", 9).a(5, 7523991980046455365L);
        unpublishedCarEntity.a("synced", 1).a(6, 4432087435536359437L).a(2);
        unpublishedCarEntity.a("uploadTriggered", 1).a(11, 7253274015374025864L).a(2);
        unpublishedCarEntity.a("picturesHaveBeenChanged", 1).a(12, 7192463466524409254L).a(2);
        unpublishedCarEntity.a("temporaryImages", 9).a(8, 5565797733701496070L);
        unpublishedCarEntity.a("advertType", 5).a(3, 8381240712858035896L).a(2);
        unpublishedCarEntity.a("car", 9).a(4, 637306273280334522L);
        unpublishedCarEntity.b();
        f.a_2 houseEntity =
                modelBuilder.a("House");
        // House's second pair points at promoter (57), which is the eighth row, not the last one.
        // isSynced (56) and mobile (55) are the other high numbers, and the block's numbers stop
        // at 57.
        houseEntity.a(18, 4445492973404319977L).b(57, 412154021145675055L);
        houseEntity.a(1);
        // Rentable, House and Car all name their first row "apiId" with type 6 and end it in
        // .a(133). Every other block names that row "id".
        houseEntity.a("apiId", 6).a(1, 4052235459375411587L).a(133);
        houseEntity.a("guid", 9).a(2, 7216954312487805578L);
        houseEntity.a("deletedOn", 9).a(3, 5729987698301082156L);
        houseEntity.a("datePosted", 9).a(5, 7996657119647887988L);
        houseEntity.a("modifiedDate", 9).a(6, 507219167770985955L);
        houseEntity.a("cantPhotos", 5).a(7, 322088217837943794L).a(4);
        houseEntity.a("isSynced", 1).a(56, 8099731903019221114L).a(4);
        houseEntity.a("promoter", 9).a(57, 412154021145675055L);
        houseEntity.a("pictures", 9).a(10, 7637800600579176613L);
        houseEntity.a("url", 9).a(11, 343233643522931306L);
        houseEntity.a("title", 9).a(12, 5877236142356936498L);
        houseEntity.a("email", 9).a(13, 5060265346988609400L);
        houseEntity.a("price", 5).a(14, 7841334400321590440L).a(4);
        houseEntity.a("phone", 9).a(15, 4226576507688323140L);
        houseEntity.a("advertType", 5).a(16, 1059842900717053158L).a(2);
        houseEntity.a("video", 9).a(17, 2818535585819457131L);
        houseEntity.a("codeProv", 6).a(18, 5036958438440737508L).a(4);
        houseEntity.a("codeMun", 6).a(19, 724804856942670930L).a(4);
        houseEntity.a("codeNeighborhood", 6).a(20, 8103842708434227128L).a(4);
        houseEntity.a("codeLocalType", 6).a(21, 6568550847037392458L).a(4);
        houseEntity.a("contact", 9).a(22, 4784688918257390905L);
        houseEntity.a("summary", 9).a(23, 1693362501218964336L);
        houseEntity.a("meters", 5).a(24, 8764787330005946522L).a(4);
        houseEntity.a("rooms", 8).a(25, 3182049824122389312L).a(4);
        houseEntity.a("bathrooms", 5).a(26, 6678129253424280038L).a(4);
        houseEntity.a("street", 9).a(27, 5547572842015494647L);
        houseEntity.a("number", 9).a(28, 825068869503836795L);
        houseEntity.a("between1", 9).a(29, 1806433840151506868L);
        houseEntity.a("between2", 9).a(30, 645660031402344354L);
        houseEntity.a("suitable", 9).a(31, 3423744185269572949L);
        houseEntity.a("floor", 9).a(32, 169156902505842751L);
        houseEntity.a("observations", 9).a(33, 4159423489625086825L);
        houseEntity.a("mobile", 9).a(55, 2635982945997110080L);
        houseEntity.a("year", 5).a(39, 2918109523156818944L).a(4);
        houseEntity.a("lugarCode", 5).a(40, 7785913014946570060L).a(4);
        houseEntity.a("estateAgentPhotoUrl", 9).a(41, 2475145932714274042L);
        houseEntity.a("estateAgentUserName", 9).a(42, 1758906491680116170L);
        houseEntity.a("estateAgentFullName", 9).a(43, 2150059061431276240L);
        // latitude and length both use type 8, the same code as Rentable's roomCount and House's
        // rooms.
        houseEntity.a("latitude", 8).a(44, 4520586417919665079L).a(4);
        houseEntity.a("length", 8).a(45, 7685463552192335405L).a(4);
        houseEntity.a("titleEnglish", 9).a(47, 2002318588932887567L);
        houseEntity.a("observacionesEnglish", 9).a(48, 5124220671220864656L);
        houseEntity.a("tagId", 5).a(49, 6732812090100667951L).a(2);
        houseEntity.a("isRent", 5).a(50, 1296049677133313330L).a(4);
        houseEntity.a("foreigners", 5).a(51, 1122243635689727845L).a(4);
        houseEntity.a("cubans", 5).a(52, 5840484764618215935L).a(4);
        houseEntity.a("services", 9).a(53, 542496513324487020L);
        houseEntity.a("outstanding", 5).a(54, 5226760217605709170L).a(4);
        houseEntity.b();
        f.a_2 carEntity =
                modelBuilder.a("Car");
        // Car's highest number, 56, belongs to steering in the middle of the block. The brake rows
        // are 51 and 52, audio is 53, isSynced is 54 and promoter is 55, all placed among lower
        // numbers.
        carEntity.a(19, 5614802751195264030L).b(56, 1474173395720478628L);
        carEntity.a(1);
        carEntity.a("apiId", 6).a(1, 1853410029913698185L).a(133);
        carEntity.a("guid", 9).a(2, 2839801797048783011L);
        carEntity.a("deletedOn", 9).a(3, 6931875511549556201L);
        carEntity.a("datePosted", 9).a(5, 3309822165951011373L);
        carEntity.a("modifiedDate", 9).a(6, 3450928940698266848L);
        carEntity.a("cantPhotos", 5).a(7, 5156362879841021893L).a(4);
        carEntity.a("isSynced", 1).a(54, 6891467341568709079L).a(4);
        carEntity.a("promoter", 9).a(55, 4607683014098018624L);
        carEntity.a("pictures", 9).a(10, 7513544877796429256L);
        carEntity.a("url", 9).a(11, 1079106030412066974L);
        carEntity.a("title", 9).a(12, 1374257537706611872L);
        carEntity.a("email", 9).a(13, 2728281260080725556L);
        carEntity.a("price", 5).a(14, 1127260089469446695L).a(4);
        carEntity.a("phone", 9).a(15, 5153703025168662510L);
        carEntity.a("advertType", 5).a(16, 7774490576717253014L).a(2);
        // brandID, modelID, provinceID and townID use type 6 with .a(4), the same shape as the
        // idBrand and idProvince rows in the CarModel and CarMunicipio blocks.
        carEntity.a("brandID", 6).a(19, 4035559597444935869L).a(4);
        carEntity.a("modelID", 6).a(20, 6755864431937087541L).a(4);
        carEntity.a("fuel", 9).a(25, 1024545691059006198L);
        carEntity.a("year", 5).a(26, 8491474071570944554L).a(4);
        carEntity.a("transmission", 9).a(28, 3565548724223711669L);
        carEntity.a("steering", 9).a(56, 1474173395720478628L);
        carEntity.a("airConditioner", 9).a(31, 2495763607109425725L);
        carEntity.a("alert", 9).a(32, 1943804532884042315L);
        carEntity.a("gas", 9).a(33, 5908426839645154414L);
        carEntity.a("frontBrakes", 9).a(51, 799267844102703646L);
        carEntity.a("rearBrakes", 9).a(52, 4730306845542856621L);
        carEntity.a("kms", 9).a(37, 2270536353259369055L);
        carEntity.a("name", 9).a(40, 5394331942220049881L);
        carEntity.a("mobileNumber", 9).a(41, 8409402431339075354L);
        carEntity.a("provinceID", 6).a(42, 5702624252440762277L).a(4);
        carEntity.a("details", 9).a(43, 4360716855583366378L);
        carEntity.a("isChecked", 1).a(45, 8235959017636717608L).a(2);
        carEntity.a("picture", 9).a(46, 7122832676676851876L);
        carEntity.a("audio", 9).a(53, 4398636275759416984L);
        carEntity.a("townID", 6).a(48, 6691762607406821622L).a(4);
        carEntity.a("outstanding", 5).a(49, 4630620453160158667L).a(4);
        carEntity.b();
        // The byte array returned here is what builder() passes to the b_2 constructor. Each block
        // therefore has to be closed with b() before this call.
        return modelBuilder.a();
    }
}
