package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import is.renbevex.pos.PaxTransactionResult;
import is.renbevex.pos.Vocabulary;
import java.util.Map;

/**
 * Maps the app's model classes to their Realm proxies.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Returns an unmanaged copy of a managed model object, going down at most maxDepth levels of
     * links. Every branch passes the same cache, so one map is shared for the whole copy. The
     * search starts at depth 0 in every branch, so the depth count begins at this object. The
     * proxy's copy is passed through clazz.cast before the unchecked cast to E, so a copy of the
     * wrong type would fail here with a ClassCastException.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object handed in is expected to be a managed proxy, which subclasses its model
        // class, so the model class is one level up. A plain unmanaged instance of a model
        // therefore yields its own parent class here, matches no branch below and ends in the
        // exception at the bottom. A null object fails right here with a NullPointerException.
        Class clazz = realmObject.getClass().getSuperclass();
        // Matching uses equals on the exact class, not instanceof. A subclass of a listed model
        // would match nothing and would throw. Because each class is tested once and only exact
        // matches count, the order of these branches does not change the result.
        if (clazz.equals(Vocabulary.class)) {
            // Every branch follows the same pattern: cast the input to the matched model type, let
            // that type's proxy build the copy, then cast the result back to the requested type. A
            // new model class needs a branch here, a branch in isEmbedded and a matching proxy
            // class, or both methods throw for it.
            return (E) clazz.cast(is_renbevex_pos_VocabularyRealmProxy.createDetachedCopy((Vocabulary) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.SolralioUXMessage.class)) {
            return (E) clazz.cast(io.realm.is_renbevex_pos_SolralioUXMessageRealmProxy.createDetachedCopy((is.renbevex.pos.SolralioUXMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.SolralioTransactionReply.class)) {
            return (E) clazz.cast(is_renbevex_pos_SolralioTransactionReplyRealmProxy.createDetachedCopy((is.renbevex.pos.SolralioTransactionReply) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.SolralioMobile.class)) {
            return (E) clazz.cast(is_renbevex_pos_SolralioMobileRealmProxy.createDetachedCopy((is.renbevex.pos.SolralioMobile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.SolralioCardIssuer.class)) {
            return (E) clazz.cast(is_renbevex_pos_SolralioCardIssuerRealmProxy.createDetachedCopy((is.renbevex.pos.SolralioCardIssuer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.SolralioCardInfo.class)) {
            return (E) clazz.cast(is_renbevex_pos_SolralioCardInfoRealmProxy.createDetachedCopy((is.renbevex.pos.SolralioCardInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.VatDefinition.class)) {
            return (E) clazz.cast(is_renbevex_pos_VatDefinitionRealmProxy.createDetachedCopy((is.renbevex.pos.VatDefinition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Variation.class)) {
            return (E) clazz.cast(is_renbevex_pos_VariationRealmProxy.createDetachedCopy((is.renbevex.pos.Variation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Unit.class)) {
            return (E) clazz.cast(is_renbevex_pos_UnitRealmProxy.createDetachedCopy((is.renbevex.pos.Unit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.TaxonomyTerm.class)) {
            return (E) clazz.cast(is_renbevex_pos_TaxonomyTermRealmProxy.createDetachedCopy((is.renbevex.pos.TaxonomyTerm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.StringDeviceSetting.class)) {
            return (E) clazz.cast(is_renbevex_pos_StringDeviceSettingRealmProxy.createDetachedCopy((is.renbevex.pos.StringDeviceSetting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Sources.class)) {
            return (E) clazz.cast(is_renbevex_pos_SourcesRealmProxy.createDetachedCopy((is.renbevex.pos.Sources) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Sku.class)) {
            return (E) clazz.cast(is_renbevex_pos_SkuRealmProxy.createDetachedCopy((is.renbevex.pos.Sku) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.ProductCategory.class)) {
            return (E) clazz.cast(is_renbevex_pos_ProductCategoryRealmProxy.createDetachedCopy((is.renbevex.pos.ProductCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Product.class)) {
            return (E) clazz.cast(is_renbevex_pos_ProductRealmProxy.createDetachedCopy((is.renbevex.pos.Product) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.PrinterDevice.class)) {
            return (E) clazz.cast(is_renbevex_pos_PrinterDeviceRealmProxy.createDetachedCopy((is.renbevex.pos.PrinterDevice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.PaymentTransaction.class)) {
            return (E) clazz.cast(is_renbevex_pos_PaymentTransactionRealmProxy.createDetachedCopy((is.renbevex.pos.PaymentTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.PaymentPayload.class)) {
            return (E) clazz.cast(is_renbevex_pos_PaymentPayloadRealmProxy.createDetachedCopy((is.renbevex.pos.PaymentPayload) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.PaymentDetails.class)) {
            return (E) clazz.cast(is_renbevex_pos_PaymentDetailsRealmProxy.createDetachedCopy((is.renbevex.pos.PaymentDetails) realmObject, 0, maxDepth, cache));
        }
        // This branch uses the imported short name. It refers to the same package as the fully
        // qualified names around it.
        if (clazz.equals(PaxTransactionResult.class)) {
            return (E) clazz.cast(is_renbevex_pos_PaxTransactionResultRealmProxy.createDetachedCopy((PaxTransactionResult) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.OrderTotals.class)) {
            return (E) clazz.cast(is_renbevex_pos_OrderTotalsRealmProxy.createDetachedCopy((is.renbevex.pos.OrderTotals) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Notification.class)) {
            return (E) clazz.cast(is_renbevex_pos_NotificationRealmProxy.createDetachedCopy((is.renbevex.pos.Notification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.LineItemGroup.class)) {
            return (E) clazz.cast(is_renbevex_pos_LineItemGroupRealmProxy.createDetachedCopy((is.renbevex.pos.LineItemGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.LineItemData.class)) {
            return (E) clazz.cast(is_renbevex_pos_LineItemDataRealmProxy.createDetachedCopy((is.renbevex.pos.LineItemData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.InlineCondition.class)) {
            return (E) clazz.cast(is_renbevex_pos_InlineConditionRealmProxy.createDetachedCopy((is.renbevex.pos.InlineCondition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.IngenicoTransactionResponse.class)) {
            return (E) clazz.cast(is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createDetachedCopy((is.renbevex.pos.IngenicoTransactionResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmationReply.class)) {
            return (E) clazz.cast(is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.createDetachedCopy((is.renbevex.pos.IngenicoMessageConfirmationReply) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmation.class)) {
            return (E) clazz.cast(is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createDetachedCopy((is.renbevex.pos.IngenicoMessageConfirmation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.GoDoRoom.class)) {
            return (E) clazz.cast(is_renbevex_pos_GoDoRoomRealmProxy.createDetachedCopy((is.renbevex.pos.GoDoRoom) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.File.class)) {
            return (E) clazz.cast(is_renbevex_pos_FileRealmProxy.createDetachedCopy((is.renbevex.pos.File) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.DiscountOffer.class)) {
            return (E) clazz.cast(is_renbevex_pos_DiscountOfferRealmProxy.createDetachedCopy((is.renbevex.pos.DiscountOffer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.DiscountDays.class)) {
            return (E) clazz.cast(is_renbevex_pos_DiscountDaysRealmProxy.createDetachedCopy((is.renbevex.pos.DiscountDays) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Discount.class)) {
            return (E) clazz.cast(is_renbevex_pos_DiscountRealmProxy.createDetachedCopy((is.renbevex.pos.Discount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Description.class)) {
            return (E) clazz.cast(is_renbevex_pos_DescriptionRealmProxy.createDetachedCopy((is.renbevex.pos.Description) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.DebugInfo.class)) {
            return (E) clazz.cast(is_renbevex_pos_DebugInfoRealmProxy.createDetachedCopy((is.renbevex.pos.DebugInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CustomerAddress.class)) {
            return (E) clazz.cast(is_renbevex_pos_CustomerAddressRealmProxy.createDetachedCopy((is.renbevex.pos.CustomerAddress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Customer.class)) {
            return (E) clazz.cast(is_renbevex_pos_CustomerRealmProxy.createDetachedCopy((is.renbevex.pos.Customer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CoverRoom.class)) {
            return (E) clazz.cast(is_renbevex_pos_CoverRoomRealmProxy.createDetachedCopy((is.renbevex.pos.CoverRoom) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.ConditionSettings.class)) {
            return (E) clazz.cast(is_renbevex_pos_ConditionSettingsRealmProxy.createDetachedCopy((is.renbevex.pos.ConditionSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CompactedLineItem.class)) {
            return (E) clazz.cast(is_renbevex_pos_CompactedLineItemRealmProxy.createDetachedCopy((is.renbevex.pos.CompactedLineItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CommercePrice.class)) {
            return (E) clazz.cast(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy((is.renbevex.pos.CommercePrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CommerceOrderResponse.class)) {
            return (E) clazz.cast(is_renbevex_pos_CommerceOrderResponseRealmProxy.createDetachedCopy((is.renbevex.pos.CommerceOrderResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CommerceLineItemResponse.class)) {
            return (E) clazz.cast(is_renbevex_pos_CommerceLineItemResponseRealmProxy.createDetachedCopy((is.renbevex.pos.CommerceLineItemResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.CommerceFile.class)) {
            return (E) clazz.cast(is_renbevex_pos_CommerceFileRealmProxy.createDetachedCopy((is.renbevex.pos.CommerceFile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Category.class)) {
            return (E) clazz.cast(is_renbevex_pos_CategoryRealmProxy.createDetachedCopy((is.renbevex.pos.Category) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.BooleanDeviceSetting.class)) {
            return (E) clazz.cast(is_renbevex_pos_BooleanDeviceSettingRealmProxy.createDetachedCopy((is.renbevex.pos.BooleanDeviceSetting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(is.renbevex.pos.Balance.class)) {
            return (E) clazz.cast(is_renbevex_pos_BalanceRealmProxy.createDetachedCopy((is.renbevex.pos.Balance) realmObject, 0, maxDepth, cache));
        }
        // Reached only when the proxy's parent class is not one of the models listed above. The
        // exception names the class that was not found.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Tells whether a model class is stored as an embedded object rather than as a top-level
     * object. Every listed model answers false, so none of them is embedded. Unlike
     * createDetachedCopy, this method receives the model class itself, not a proxy class. A proxy
     * class passed here matches nothing and throws. A null class fails on the first equals call
     * with a NullPointerException.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The branches list the same classes in the same order as in createDetachedCopy, so the
        // two lists can be compared line by line when a model is added or removed.
        if (clazz.equals(Vocabulary.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.SolralioUXMessage.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.SolralioTransactionReply.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.SolralioMobile.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.SolralioCardIssuer.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.SolralioCardInfo.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.VatDefinition.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Variation.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Unit.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.TaxonomyTerm.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.StringDeviceSetting.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Sources.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Sku.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.ProductCategory.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Product.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.PrinterDevice.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.PaymentTransaction.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.PaymentPayload.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.PaymentDetails.class)) {
            return false;
        }
        if (clazz.equals(PaxTransactionResult.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.OrderTotals.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Notification.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.LineItemGroup.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.LineItemData.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.InlineCondition.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.IngenicoTransactionResponse.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmationReply.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmation.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.GoDoRoom.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.File.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.DiscountOffer.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.DiscountDays.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Discount.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Description.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.DebugInfo.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CustomerAddress.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Customer.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CoverRoom.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.ConditionSettings.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CompactedLineItem.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CommercePrice.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CommerceOrderResponse.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CommerceLineItemResponse.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.CommerceFile.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Category.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.BooleanDeviceSetting.class)) {
            return false;
        }
        if (clazz.equals(is.renbevex.pos.Balance.class)) {
            return false;
        }
        // Any class that is not one of the listed models ends here, so an unknown class is
        // reported as an error instead of being treated as not embedded.
        throw getMissingProxyClassException(clazz);
    }

}
