package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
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
import java.util.Map;

/**
 * Generated Realm module mediator. The insert dispatch routes each model class
 * to its matching proxy's insert method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatches one object to the insert method of the proxy generated for its exact model class
     * and returns whatever that proxy's insert returns. The cache is passed through unchanged, so
     * every nested insert made by the proxy shares the same map during a single call.
     */
    @Override
    public long insert(Realm realm, RealmModel transientObject, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a RealmObjectProxy class that extends the model
        // class, so its superclass is the model class. An unmanaged object is the model class
        // itself. Without this step, managed objects would match none of the branches below and
        // would reach the exception.
        Class clazz = (transientObject instanceof RealmObjectProxy) ? transientObject.getClass().getSuperclass() : transientObject.getClass();

        // Each test uses equals, not instanceof, so only the exact model class matches. A subclass
        // of a model class matches nothing and reaches the final exception. Because of this, the
        // order of the branches does not change the result. A new model class needs its own
        // branch, or inserting it will always throw.
        if (clazz.equals(Vocabulary.class)) {
            return is_renbevex_pos_VocabularyRealmProxy.insert(realm, (Vocabulary) transientObject, cache);
        } else if (clazz.equals(SolralioUXMessage.class)) {
            return is_renbevex_pos_SolralioUXMessageRealmProxy.insert(realm, (SolralioUXMessage) transientObject, cache);
        } else if (clazz.equals(SolralioTransactionReply.class)) {
            return is_renbevex_pos_SolralioTransactionReplyRealmProxy.insert(realm, (SolralioTransactionReply) transientObject, cache);
        } else if (clazz.equals(SolralioMobile.class)) {
            return is_renbevex_pos_SolralioMobileRealmProxy.insert(realm, (SolralioMobile) transientObject, cache);
        } else if (clazz.equals(SolralioCardIssuer.class)) {
            return is_renbevex_pos_SolralioCardIssuerRealmProxy.insert(realm, (SolralioCardIssuer) transientObject, cache);
        } else if (clazz.equals(SolralioCardInfo.class)) {
            return is_renbevex_pos_SolralioCardInfoRealmProxy.insert(realm, (SolralioCardInfo) transientObject, cache);
        } else if (clazz.equals(VatDefinition.class)) {
            return is_renbevex_pos_VatDefinitionRealmProxy.insert(realm, (VatDefinition) transientObject, cache);
        } else if (clazz.equals(Variation.class)) {
            return is_renbevex_pos_VariationRealmProxy.insert(realm, (Variation) transientObject, cache);
        } else if (clazz.equals(Unit.class)) {
            return is_renbevex_pos_UnitRealmProxy.insert(realm, (Unit) transientObject, cache);
        } else if (clazz.equals(TaxonomyTerm.class)) {
            return is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, (TaxonomyTerm) transientObject, cache);
        } else if (clazz.equals(StringDeviceSetting.class)) {
            return is_renbevex_pos_StringDeviceSettingRealmProxy.insert(realm, (StringDeviceSetting) transientObject, cache);
        } else if (clazz.equals(Sources.class)) {
            return is_renbevex_pos_SourcesRealmProxy.insert(realm, (Sources) transientObject, cache);
        } else if (clazz.equals(Sku.class)) {
            return is_renbevex_pos_SkuRealmProxy.insert(realm, (Sku) transientObject, cache);
        } else if (clazz.equals(ProductCategory.class)) {
            return is_renbevex_pos_ProductCategoryRealmProxy.insert(realm, (ProductCategory) transientObject, cache);
        } else if (clazz.equals(Product.class)) {
            return is_renbevex_pos_ProductRealmProxy.insert(realm, (Product) transientObject, cache);
        } else if (clazz.equals(PrinterDevice.class)) {
            return is_renbevex_pos_PrinterDeviceRealmProxy.insert(realm, (PrinterDevice) transientObject, cache);
        } else if (clazz.equals(PaymentTransaction.class)) {
            return is_renbevex_pos_PaymentTransactionRealmProxy.insert(realm, (PaymentTransaction) transientObject, cache);
        } else if (clazz.equals(PaymentPayload.class)) {
            return is_renbevex_pos_PaymentPayloadRealmProxy.insert(realm, (PaymentPayload) transientObject, cache);
        } else if (clazz.equals(PaymentDetails.class)) {
            return is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, (PaymentDetails) transientObject, cache);
        } else if (clazz.equals(PaxTransactionResult.class)) {
            return is_renbevex_pos_PaxTransactionResultRealmProxy.insert(realm, (PaxTransactionResult) transientObject, cache);
        } else if (clazz.equals(OrderTotals.class)) {
            return is_renbevex_pos_OrderTotalsRealmProxy.insert(realm, (OrderTotals) transientObject, cache);
        } else if (clazz.equals(Notification.class)) {
            return is_renbevex_pos_NotificationRealmProxy.insert(realm, (Notification) transientObject, cache);
        } else if (clazz.equals(LineItemGroup.class)) {
            return is_renbevex_pos_LineItemGroupRealmProxy.insert(realm, (LineItemGroup) transientObject, cache);
        } else if (clazz.equals(LineItemData.class)) {
            return is_renbevex_pos_LineItemDataRealmProxy.insert(realm, (LineItemData) transientObject, cache);
        } else if (clazz.equals(InlineCondition.class)) {
            return is_renbevex_pos_InlineConditionRealmProxy.insert(realm, (InlineCondition) transientObject, cache);
        } else if (clazz.equals(IngenicoTransactionResponse.class)) {
            return is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insert(realm, (IngenicoTransactionResponse) transientObject, cache);
        } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
            return is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.insert(realm, (IngenicoMessageConfirmationReply) transientObject, cache);
        } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
            return is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insert(realm, (IngenicoMessageConfirmation) transientObject, cache);
        } else if (clazz.equals(GoDoRoom.class)) {
            return is_renbevex_pos_GoDoRoomRealmProxy.insert(realm, (GoDoRoom) transientObject, cache);
        } else if (clazz.equals(File.class)) {
            return is_renbevex_pos_FileRealmProxy.insert(realm, (File) transientObject, cache);
        } else if (clazz.equals(DiscountOffer.class)) {
            return is_renbevex_pos_DiscountOfferRealmProxy.insert(realm, (DiscountOffer) transientObject, cache);
        } else if (clazz.equals(DiscountDays.class)) {
            return is_renbevex_pos_DiscountDaysRealmProxy.insert(realm, (DiscountDays) transientObject, cache);
        } else if (clazz.equals(Discount.class)) {
            return is_renbevex_pos_DiscountRealmProxy.insert(realm, (Discount) transientObject, cache);
        } else if (clazz.equals(Description.class)) {
            return is_renbevex_pos_DescriptionRealmProxy.insert(realm, (Description) transientObject, cache);
        } else if (clazz.equals(DebugInfo.class)) {
            return is_renbevex_pos_DebugInfoRealmProxy.insert(realm, (DebugInfo) transientObject, cache);
        } else if (clazz.equals(CustomerAddress.class)) {
            return is_renbevex_pos_CustomerAddressRealmProxy.insert(realm, (CustomerAddress) transientObject, cache);
        } else if (clazz.equals(Customer.class)) {
            return is_renbevex_pos_CustomerRealmProxy.insert(realm, (Customer) transientObject, cache);
        } else if (clazz.equals(CoverRoom.class)) {
            return is_renbevex_pos_CoverRoomRealmProxy.insert(realm, (CoverRoom) transientObject, cache);
        } else if (clazz.equals(ConditionSettings.class)) {
            return is_renbevex_pos_ConditionSettingsRealmProxy.insert(realm, (ConditionSettings) transientObject, cache);
        } else if (clazz.equals(CompactedLineItem.class)) {
            return is_renbevex_pos_CompactedLineItemRealmProxy.insert(realm, (CompactedLineItem) transientObject, cache);
        } else if (clazz.equals(CommercePrice.class)) {
            return is_renbevex_pos_CommercePriceRealmProxy.insert(realm, (CommercePrice) transientObject, cache);
        } else if (clazz.equals(CommerceOrderResponse.class)) {
            return is_renbevex_pos_CommerceOrderResponseRealmProxy.insert(realm, (CommerceOrderResponse) transientObject, cache);
        } else if (clazz.equals(CommerceLineItemResponse.class)) {
            return is_renbevex_pos_CommerceLineItemResponseRealmProxy.insert(realm, (CommerceLineItemResponse) transientObject, cache);
        } else if (clazz.equals(CommerceFile.class)) {
            return is_renbevex_pos_CommerceFileRealmProxy.insert(realm, (CommerceFile) transientObject, cache);
        } else if (clazz.equals(Category.class)) {
            return is_renbevex_pos_CategoryRealmProxy.insert(realm, (Category) transientObject, cache);
        } else if (clazz.equals(BooleanDeviceSetting.class)) {
            return is_renbevex_pos_BooleanDeviceSettingRealmProxy.insert(realm, (BooleanDeviceSetting) transientObject, cache);
        } else if (clazz.equals(Balance.class)) {
            return is_renbevex_pos_BalanceRealmProxy.insert(realm, (Balance) transientObject, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
