package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Map;

/**
 * Marks this mediator class as a Realm module. It handles exactly the model classes tested in
 * insertOrUpdate.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes one model object to the insertOrUpdate of its own proxy class and returns that
     * proxy's result. Matching uses equals on the exact class, so a subclass of a model class that
     * is not a proxy matches no branch. A null object fails with a NullPointerException on
     * getClass() before any branch is tried.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The cast is unchecked because getClass() and getSuperclass() return wildcard types;
        // every class tested below is a model class, so a value that reaches a branch is a
        // RealmModel subclass.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch calls the proxy whose name joins the package and the class name with
        // underscores. When a model class is added, it needs its own branch here, or its objects
        // reach the exception at the end.
        if (clazz.equals(is.renbevex.pos.Vocabulary.class)) {
            // The cache map is passed on unchanged, so every proxy call made during one top-level
            // insert shares the same map.
            return io.realm.is_renbevex_pos_VocabularyRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Vocabulary) object, cache);
        } else if (clazz.equals(is.renbevex.pos.SolralioUXMessage.class)) {
            return io.realm.is_renbevex_pos_SolralioUXMessageRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.SolralioUXMessage) object, cache);
        } else if (clazz.equals(is.renbevex.pos.SolralioTransactionReply.class)) {
            return io.realm.is_renbevex_pos_SolralioTransactionReplyRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.SolralioTransactionReply) object, cache);
        } else if (clazz.equals(is.renbevex.pos.SolralioMobile.class)) {
            return io.realm.is_renbevex_pos_SolralioMobileRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.SolralioMobile) object, cache);
        } else if (clazz.equals(is.renbevex.pos.SolralioCardIssuer.class)) {
            return io.realm.is_renbevex_pos_SolralioCardIssuerRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.SolralioCardIssuer) object, cache);
        } else if (clazz.equals(is.renbevex.pos.SolralioCardInfo.class)) {
            return io.realm.is_renbevex_pos_SolralioCardInfoRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.SolralioCardInfo) object, cache);
        } else if (clazz.equals(is.renbevex.pos.VatDefinition.class)) {
            return io.realm.is_renbevex_pos_VatDefinitionRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.VatDefinition) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Variation.class)) {
            return io.realm.is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Variation) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Unit.class)) {
            return io.realm.is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Unit) object, cache);
        } else if (clazz.equals(is.renbevex.pos.TaxonomyTerm.class)) {
            return io.realm.is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.TaxonomyTerm) object, cache);
        } else if (clazz.equals(is.renbevex.pos.StringDeviceSetting.class)) {
            return io.realm.is_renbevex_pos_StringDeviceSettingRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.StringDeviceSetting) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Sources.class)) {
            return io.realm.is_renbevex_pos_SourcesRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Sources) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Sku.class)) {
            return io.realm.is_renbevex_pos_SkuRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Sku) object, cache);
        } else if (clazz.equals(is.renbevex.pos.ProductCategory.class)) {
            return io.realm.is_renbevex_pos_ProductCategoryRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.ProductCategory) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Product.class)) {
            return io.realm.is_renbevex_pos_ProductRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Product) object, cache);
        } else if (clazz.equals(is.renbevex.pos.PrinterDevice.class)) {
            return io.realm.is_renbevex_pos_PrinterDeviceRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.PrinterDevice) object, cache);
        } else if (clazz.equals(is.renbevex.pos.PaymentTransaction.class)) {
            return io.realm.is_renbevex_pos_PaymentTransactionRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.PaymentTransaction) object, cache);
        } else if (clazz.equals(is.renbevex.pos.PaymentPayload.class)) {
            return io.realm.is_renbevex_pos_PaymentPayloadRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.PaymentPayload) object, cache);
        } else if (clazz.equals(is.renbevex.pos.PaymentDetails.class)) {
            return io.realm.is_renbevex_pos_PaymentDetailsRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.PaymentDetails) object, cache);
        } else if (clazz.equals(is.renbevex.pos.PaxTransactionResult.class)) {
            return io.realm.is_renbevex_pos_PaxTransactionResultRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.PaxTransactionResult) object, cache);
        } else if (clazz.equals(is.renbevex.pos.OrderTotals.class)) {
            return io.realm.is_renbevex_pos_OrderTotalsRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.OrderTotals) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Notification.class)) {
            return io.realm.is_renbevex_pos_NotificationRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Notification) object, cache);
        } else if (clazz.equals(is.renbevex.pos.LineItemGroup.class)) {
            return io.realm.is_renbevex_pos_LineItemGroupRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.LineItemGroup) object, cache);
        } else if (clazz.equals(is.renbevex.pos.LineItemData.class)) {
            return io.realm.is_renbevex_pos_LineItemDataRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.LineItemData) object, cache);
        } else if (clazz.equals(is.renbevex.pos.InlineCondition.class)) {
            return io.realm.is_renbevex_pos_InlineConditionRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.InlineCondition) object, cache);
        } else if (clazz.equals(is.renbevex.pos.IngenicoTransactionResponse.class)) {
            return io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.IngenicoTransactionResponse) object, cache);
        } else if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmationReply.class)) {
            return io.realm.is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.IngenicoMessageConfirmationReply) object, cache);
        } else if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmation.class)) {
            return io.realm.is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.IngenicoMessageConfirmation) object, cache);
        } else if (clazz.equals(is.renbevex.pos.GoDoRoom.class)) {
            return io.realm.is_renbevex_pos_GoDoRoomRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.GoDoRoom) object, cache);
        } else if (clazz.equals(is.renbevex.pos.File.class)) {
            return io.realm.is_renbevex_pos_FileRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.File) object, cache);
        } else if (clazz.equals(is.renbevex.pos.DiscountOffer.class)) {
            return io.realm.is_renbevex_pos_DiscountOfferRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.DiscountOffer) object, cache);
        } else if (clazz.equals(is.renbevex.pos.DiscountDays.class)) {
            return io.realm.is_renbevex_pos_DiscountDaysRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.DiscountDays) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Discount.class)) {
            return io.realm.is_renbevex_pos_DiscountRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Discount) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Description.class)) {
            return io.realm.is_renbevex_pos_DescriptionRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Description) object, cache);
        } else if (clazz.equals(is.renbevex.pos.DebugInfo.class)) {
            return io.realm.is_renbevex_pos_DebugInfoRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.DebugInfo) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CustomerAddress.class)) {
            return io.realm.is_renbevex_pos_CustomerAddressRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CustomerAddress) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Customer.class)) {
            return io.realm.is_renbevex_pos_CustomerRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Customer) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CoverRoom.class)) {
            return io.realm.is_renbevex_pos_CoverRoomRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CoverRoom) object, cache);
        } else if (clazz.equals(is.renbevex.pos.ConditionSettings.class)) {
            return io.realm.is_renbevex_pos_ConditionSettingsRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.ConditionSettings) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CompactedLineItem.class)) {
            return io.realm.is_renbevex_pos_CompactedLineItemRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CompactedLineItem) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CommercePrice.class)) {
            return io.realm.is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CommercePrice) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CommerceOrderResponse.class)) {
            return io.realm.is_renbevex_pos_CommerceOrderResponseRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CommerceOrderResponse) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CommerceLineItemResponse.class)) {
            return io.realm.is_renbevex_pos_CommerceLineItemResponseRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CommerceLineItemResponse) object, cache);
        } else if (clazz.equals(is.renbevex.pos.CommerceFile.class)) {
            return io.realm.is_renbevex_pos_CommerceFileRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.CommerceFile) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Category.class)) {
            return io.realm.is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Category) object, cache);
        } else if (clazz.equals(is.renbevex.pos.BooleanDeviceSetting.class)) {
            return io.realm.is_renbevex_pos_BooleanDeviceSettingRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.BooleanDeviceSetting) object, cache);
        } else if (clazz.equals(is.renbevex.pos.Balance.class)) {
            return io.realm.is_renbevex_pos_BalanceRealmProxy.insertOrUpdate(realm, (is.renbevex.pos.Balance) object, cache);
        } else {
            // Reached only when the class matches none of the model classes listed above. The
            // exception is built by the inherited getMissingProxyClassException and then thrown
            // here.
            throw getMissingProxyClassException(clazz);
        }
    }

}
