package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import is.renbevex.pos.Balance;
import is.renbevex.pos.BooleanDeviceSetting;
import is.renbevex.pos.Category;
import is.renbevex.pos.CommerceFile;
import is.renbevex.pos.CommerceLineItemResponse;
import is.renbevex.pos.CommerceOrderResponse;
import is.renbevex.pos.CommercePrice;
import is.renbevex.pos.CompactedLineItem;
import is.renbevex.pos.ConditionSettings;
import is.renbevex.pos.CoverRoom;
import is.renbevex.pos.Customer;
import is.renbevex.pos.CustomerAddress;
import is.renbevex.pos.DebugInfo;
import is.renbevex.pos.Description;
import is.renbevex.pos.Discount;
import is.renbevex.pos.DiscountDays;
import is.renbevex.pos.DiscountOffer;
import is.renbevex.pos.File;
import is.renbevex.pos.GoDoRoom;
import is.renbevex.pos.IngenicoMessageConfirmation;
import is.renbevex.pos.IngenicoMessageConfirmationReply;
import is.renbevex.pos.IngenicoTransactionResponse;
import is.renbevex.pos.InlineCondition;
import is.renbevex.pos.LineItemData;
import is.renbevex.pos.LineItemGroup;
import is.renbevex.pos.Notification;
import is.renbevex.pos.OrderTotals;
import is.renbevex.pos.PaxTransactionResult;
import is.renbevex.pos.PaymentDetails;
import is.renbevex.pos.PaymentPayload;
import is.renbevex.pos.PaymentTransaction;
import is.renbevex.pos.PrinterDevice;
import is.renbevex.pos.Product;
import is.renbevex.pos.ProductCategory;
import is.renbevex.pos.Sku;
import is.renbevex.pos.Sources;
import is.renbevex.pos.StringDeviceSetting;
import is.renbevex.pos.TaxonomyTerm;
import is.renbevex.pos.Unit;
import is.renbevex.pos.Variation;
import is.renbevex.pos.VatDefinition;
import is.renbevex.pos.SolralioCardInfo;
import is.renbevex.pos.SolralioCardIssuer;
import is.renbevex.pos.SolralioMobile;
import is.renbevex.pos.SolralioTransactionReply;
import is.renbevex.pos.SolralioUXMessage;
import is.renbevex.pos.Vocabulary;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Marks this mediator as the module that covers the model classes listed below. Each model is
 * paired with a proxy class whose name is the model's package and class name joined by
 * underscores, followed by RealmProxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model class this mediator can handle. The static map in getExpectedObjectSchemaInfoMap
     * and the branches in createColumnInfo list the same 47 classes, so adding or removing a model
     * means changing all three places together.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Sized with the model count of 47. HashSet grows past its load factor of 0.75, so 47
        // entries still fit without a rehash, because the table rounds up to 64 buckets and the
        // threshold is 48.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(47);
        modelClasses.add(Vocabulary.class);
        modelClasses.add(SolralioUXMessage.class);
        modelClasses.add(SolralioTransactionReply.class);
        modelClasses.add(SolralioMobile.class);
        modelClasses.add(SolralioCardIssuer.class);
        modelClasses.add(SolralioCardInfo.class);
        modelClasses.add(VatDefinition.class);
        modelClasses.add(Variation.class);
        modelClasses.add(Unit.class);
        modelClasses.add(TaxonomyTerm.class);
        modelClasses.add(StringDeviceSetting.class);
        modelClasses.add(Sources.class);
        modelClasses.add(Sku.class);
        modelClasses.add(ProductCategory.class);
        modelClasses.add(Product.class);
        modelClasses.add(PrinterDevice.class);
        modelClasses.add(PaymentTransaction.class);
        modelClasses.add(PaymentPayload.class);
        modelClasses.add(PaymentDetails.class);
        modelClasses.add(PaxTransactionResult.class);
        modelClasses.add(OrderTotals.class);
        modelClasses.add(Notification.class);
        modelClasses.add(LineItemGroup.class);
        modelClasses.add(LineItemData.class);
        modelClasses.add(InlineCondition.class);
        modelClasses.add(IngenicoTransactionResponse.class);
        modelClasses.add(IngenicoMessageConfirmationReply.class);
        modelClasses.add(IngenicoMessageConfirmation.class);
        modelClasses.add(GoDoRoom.class);
        modelClasses.add(File.class);
        modelClasses.add(DiscountOffer.class);
        modelClasses.add(DiscountDays.class);
        modelClasses.add(Discount.class);
        modelClasses.add(Description.class);
        modelClasses.add(DebugInfo.class);
        modelClasses.add(CustomerAddress.class);
        modelClasses.add(Customer.class);
        modelClasses.add(CoverRoom.class);
        modelClasses.add(ConditionSettings.class);
        modelClasses.add(CompactedLineItem.class);
        modelClasses.add(CommercePrice.class);
        modelClasses.add(CommerceOrderResponse.class);
        modelClasses.add(CommerceLineItemResponse.class);
        modelClasses.add(CommerceFile.class);
        modelClasses.add(Category.class);
        modelClasses.add(BooleanDeviceSetting.class);
        modelClasses.add(Balance.class);
        // Wrapped read-only so callers cannot add or remove model classes after class
        // initialisation. The set is built once and then shared by every use of the mediator.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new mutable map is built on every call, so a caller may change the result without
        // affecting later calls. The initial capacity of 47 matches the model count in the same
        // way as the set above.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(47);
        // Each value comes from the static schema description of that model's proxy class. The key
        // and the proxy must name the same model, because a mismatch would pair a class with
        // another class's schema.
        map.put(Vocabulary.class, is_renbevex_pos_VocabularyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SolralioUXMessage.class, is_renbevex_pos_SolralioUXMessageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SolralioTransactionReply.class, is_renbevex_pos_SolralioTransactionReplyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SolralioMobile.class, is_renbevex_pos_SolralioMobileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SolralioCardIssuer.class, is_renbevex_pos_SolralioCardIssuerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SolralioCardInfo.class, is_renbevex_pos_SolralioCardInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VatDefinition.class, is_renbevex_pos_VatDefinitionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Variation.class, is_renbevex_pos_VariationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Unit.class, is_renbevex_pos_UnitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaxonomyTerm.class, is_renbevex_pos_TaxonomyTermRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StringDeviceSetting.class, is_renbevex_pos_StringDeviceSettingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sources.class, is_renbevex_pos_SourcesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sku.class, is_renbevex_pos_SkuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductCategory.class, is_renbevex_pos_ProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Product.class, is_renbevex_pos_ProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrinterDevice.class, is_renbevex_pos_PrinterDeviceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentTransaction.class, is_renbevex_pos_PaymentTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentPayload.class, is_renbevex_pos_PaymentPayloadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentDetails.class, is_renbevex_pos_PaymentDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaxTransactionResult.class, is_renbevex_pos_PaxTransactionResultRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderTotals.class, is_renbevex_pos_OrderTotalsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Notification.class, is_renbevex_pos_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LineItemGroup.class, is_renbevex_pos_LineItemGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LineItemData.class, is_renbevex_pos_LineItemDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InlineCondition.class, is_renbevex_pos_InlineConditionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IngenicoTransactionResponse.class, is_renbevex_pos_IngenicoTransactionResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IngenicoMessageConfirmationReply.class, is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IngenicoMessageConfirmation.class, is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GoDoRoom.class, is_renbevex_pos_GoDoRoomRealmProxy.getExpectedObjectSchemaInfo());
        map.put(File.class, is_renbevex_pos_FileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DiscountOffer.class, is_renbevex_pos_DiscountOfferRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DiscountDays.class, is_renbevex_pos_DiscountDaysRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Discount.class, is_renbevex_pos_DiscountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Description.class, is_renbevex_pos_DescriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DebugInfo.class, is_renbevex_pos_DebugInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomerAddress.class, is_renbevex_pos_CustomerAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Customer.class, is_renbevex_pos_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CoverRoom.class, is_renbevex_pos_CoverRoomRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConditionSettings.class, is_renbevex_pos_ConditionSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompactedLineItem.class, is_renbevex_pos_CompactedLineItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommercePrice.class, is_renbevex_pos_CommercePriceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommerceOrderResponse.class, is_renbevex_pos_CommerceOrderResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommerceLineItemResponse.class, is_renbevex_pos_CommerceLineItemResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommerceFile.class, is_renbevex_pos_CommerceFileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Category.class, is_renbevex_pos_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BooleanDeviceSetting.class, is_renbevex_pos_BooleanDeviceSettingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Balance.class, is_renbevex_pos_BalanceRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the column lookup data for one model class, built against the given schema. The
     * class must be one of the registered models; anything else ends in an exception, never a null
     * result.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the branch chain so an unsupported class fails here first; the final else
        // only covers a class that passes this check but has no branch below.
        checkClass(clazz);

        // Classes are compared with equals, so only the exact model class matches. A subclass or a
        // proxy instance's runtime class falls through to the exception, which means callers must
        // pass the model class itself.
        if (clazz.equals(Vocabulary.class)) {
            return is_renbevex_pos_VocabularyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SolralioUXMessage.class)) {
            return is_renbevex_pos_SolralioUXMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SolralioTransactionReply.class)) {
            return is_renbevex_pos_SolralioTransactionReplyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SolralioMobile.class)) {
            return is_renbevex_pos_SolralioMobileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SolralioCardIssuer.class)) {
            return is_renbevex_pos_SolralioCardIssuerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SolralioCardInfo.class)) {
            return is_renbevex_pos_SolralioCardInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VatDefinition.class)) {
            return is_renbevex_pos_VatDefinitionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Variation.class)) {
            return is_renbevex_pos_VariationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Unit.class)) {
            return is_renbevex_pos_UnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TaxonomyTerm.class)) {
            return is_renbevex_pos_TaxonomyTermRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StringDeviceSetting.class)) {
            return is_renbevex_pos_StringDeviceSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sources.class)) {
            return is_renbevex_pos_SourcesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sku.class)) {
            return is_renbevex_pos_SkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCategory.class)) {
            return is_renbevex_pos_ProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            return is_renbevex_pos_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrinterDevice.class)) {
            return is_renbevex_pos_PrinterDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentTransaction.class)) {
            return is_renbevex_pos_PaymentTransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentPayload.class)) {
            return is_renbevex_pos_PaymentPayloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentDetails.class)) {
            return is_renbevex_pos_PaymentDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaxTransactionResult.class)) {
            return is_renbevex_pos_PaxTransactionResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderTotals.class)) {
            return is_renbevex_pos_OrderTotalsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Notification.class)) {
            return is_renbevex_pos_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LineItemGroup.class)) {
            return is_renbevex_pos_LineItemGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LineItemData.class)) {
            return is_renbevex_pos_LineItemDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InlineCondition.class)) {
            return is_renbevex_pos_InlineConditionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IngenicoTransactionResponse.class)) {
            return is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
            return is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
            return is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GoDoRoom.class)) {
            return is_renbevex_pos_GoDoRoomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(File.class)) {
            return is_renbevex_pos_FileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiscountOffer.class)) {
            return is_renbevex_pos_DiscountOfferRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiscountDays.class)) {
            return is_renbevex_pos_DiscountDaysRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Discount.class)) {
            return is_renbevex_pos_DiscountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Description.class)) {
            return is_renbevex_pos_DescriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DebugInfo.class)) {
            return is_renbevex_pos_DebugInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerAddress.class)) {
            return is_renbevex_pos_CustomerAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Customer.class)) {
            return is_renbevex_pos_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CoverRoom.class)) {
            return is_renbevex_pos_CoverRoomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConditionSettings.class)) {
            return is_renbevex_pos_ConditionSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompactedLineItem.class)) {
            return is_renbevex_pos_CompactedLineItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommercePrice.class)) {
            return is_renbevex_pos_CommercePriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommerceOrderResponse.class)) {
            return is_renbevex_pos_CommerceOrderResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommerceLineItemResponse.class)) {
            return is_renbevex_pos_CommerceLineItemResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommerceFile.class)) {
            return is_renbevex_pos_CommerceFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return is_renbevex_pos_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BooleanDeviceSetting.class)) {
            return is_renbevex_pos_BooleanDeviceSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Balance.class)) {
            return is_renbevex_pos_BalanceRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only by a class that passed checkClass but has no branch here. That would
            // happen if MODEL_CLASSES and this chain were not kept in step.
            throw getMissingProxyClassException(clazz);
        }
    }

}
