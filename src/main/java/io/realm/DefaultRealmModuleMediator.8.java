package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes JSON-based object creation to the per-class proxy for each model class in this module.
 * Both methods below must list the same set of model classes. A class added to one chain and not
 * the other can be built from a JSONObject but fails when read from a stream, or the other way
 * round.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates a managed object of clazz from json, or updates an existing one when update is true,
     * by handing off to that class's proxy. A JSONException from the proxy passes through
     * unchanged, and nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs once before any branch so a bad class argument is rejected up front, not after
        // walking the whole chain.
        checkClass(clazz);

        // Matching uses equals on the exact Class object, so a subclass of a model class never
        // matches its parent's branch and falls through to the final throw. Because each class
        // appears once and matches exactly, the order of branches does not change the result. It
        // only sets how many comparisons run before a hit, at most one per listed class.
        if (clazz.equals(is.renbevex.pos.Vocabulary.class)) {
            // clazz.cast turns the proxy's return value into E. It succeeds here because the
            // branch was chosen by exact class equality. The realm, json and update arguments are
            // passed on as given, so any insert-versus-update decision is made inside the proxy.
            return clazz.cast(is_renbevex_pos_VocabularyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.SolralioUXMessage.class)) {
            // Same dispatch pattern as above. Each branch pairs a model class with the proxy whose
            // name is that class's package and name joined by underscores plus "RealmProxy".
            // Renaming or moving a model class means changing both the class literal and the proxy
            // name.
            return clazz.cast(is_renbevex_pos_SolralioUXMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.SolralioTransactionReply.class)) {
            return clazz.cast(is_renbevex_pos_SolralioTransactionReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.SolralioMobile.class)) {
            return clazz.cast(is_renbevex_pos_SolralioMobileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.SolralioCardIssuer.class)) {
            return clazz.cast(is_renbevex_pos_SolralioCardIssuerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.SolralioCardInfo.class)) {
            return clazz.cast(is_renbevex_pos_SolralioCardInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.VatDefinition.class)) {
            return clazz.cast(is_renbevex_pos_VatDefinitionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Variation.class)) {
            return clazz.cast(is_renbevex_pos_VariationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Unit.class)) {
            return clazz.cast(is_renbevex_pos_UnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.TaxonomyTerm.class)) {
            return clazz.cast(is_renbevex_pos_TaxonomyTermRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.StringDeviceSetting.class)) {
            return clazz.cast(is_renbevex_pos_StringDeviceSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Sources.class)) {
            return clazz.cast(is_renbevex_pos_SourcesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Sku.class)) {
            return clazz.cast(is_renbevex_pos_SkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.ProductCategory.class)) {
            return clazz.cast(is_renbevex_pos_ProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Product.class)) {
            // Product and ProductCategory are separate branches. Exact equality keeps them apart
            // regardless of name similarity.
            return clazz.cast(is_renbevex_pos_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.PrinterDevice.class)) {
            return clazz.cast(is_renbevex_pos_PrinterDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.PaymentTransaction.class)) {
            return clazz.cast(is_renbevex_pos_PaymentTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.PaymentPayload.class)) {
            return clazz.cast(is_renbevex_pos_PaymentPayloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.PaymentDetails.class)) {
            return clazz.cast(is_renbevex_pos_PaymentDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.PaxTransactionResult.class)) {
            return clazz.cast(is_renbevex_pos_PaxTransactionResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.OrderTotals.class)) {
            return clazz.cast(is_renbevex_pos_OrderTotalsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Notification.class)) {
            return clazz.cast(is_renbevex_pos_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.LineItemGroup.class)) {
            return clazz.cast(is_renbevex_pos_LineItemGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.LineItemData.class)) {
            return clazz.cast(is_renbevex_pos_LineItemDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.InlineCondition.class)) {
            return clazz.cast(is_renbevex_pos_InlineConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.IngenicoTransactionResponse.class)) {
            return clazz.cast(is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmationReply.class)) {
            return clazz.cast(is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmation.class)) {
            return clazz.cast(is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.GoDoRoom.class)) {
            return clazz.cast(is_renbevex_pos_GoDoRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.File.class)) {
            return clazz.cast(is_renbevex_pos_FileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.DiscountOffer.class)) {
            return clazz.cast(is_renbevex_pos_DiscountOfferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.DiscountDays.class)) {
            return clazz.cast(is_renbevex_pos_DiscountDaysRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Discount.class)) {
            // Discount, DiscountDays and DiscountOffer each need their own branch. No branch
            // covers a family of related classes.
            return clazz.cast(is_renbevex_pos_DiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Description.class)) {
            return clazz.cast(is_renbevex_pos_DescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.DebugInfo.class)) {
            return clazz.cast(is_renbevex_pos_DebugInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CustomerAddress.class)) {
            return clazz.cast(is_renbevex_pos_CustomerAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Customer.class)) {
            return clazz.cast(is_renbevex_pos_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CoverRoom.class)) {
            return clazz.cast(is_renbevex_pos_CoverRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.ConditionSettings.class)) {
            return clazz.cast(is_renbevex_pos_ConditionSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CompactedLineItem.class)) {
            return clazz.cast(is_renbevex_pos_CompactedLineItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CommercePrice.class)) {
            return clazz.cast(is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CommerceOrderResponse.class)) {
            return clazz.cast(is_renbevex_pos_CommerceOrderResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CommerceLineItemResponse.class)) {
            return clazz.cast(is_renbevex_pos_CommerceLineItemResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.CommerceFile.class)) {
            return clazz.cast(is_renbevex_pos_CommerceFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Category.class)) {
            return clazz.cast(is_renbevex_pos_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.BooleanDeviceSetting.class)) {
            return clazz.cast(is_renbevex_pos_BooleanDeviceSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(is.renbevex.pos.Balance.class)) {
            // Balance is the last listed class. A model class missing from this chain reaches the
            // throw below even if its proxy exists.
            return clazz.cast(is_renbevex_pos_BalanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when clazz passed checkClass but has no branch above. Throwing keeps
            // the method from ever returning null for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new managed object of clazz by reading from reader through that class's proxy.
     * Unlike the JSONObject path there is no update flag, so this path only creates. An
     * IOException raised while reading passes straight through to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Same up-front check as the JSONObject path, done before the reader is handed to any
        // proxy.
        checkClass(clazz);

        // Same exact-class dispatch as createOrUpdateUsingJsonObject. The reader is passed on
        // without being touched here, so which token it must sit on and how far it is consumed are
        // set by the proxy being called.
        if (clazz.equals(is.renbevex.pos.Vocabulary.class)) {
            // The cast is checked at run time against clazz. Because the branch matched that same
            // class, it only fails if the proxy returns a different type.
            return clazz.cast(is_renbevex_pos_VocabularyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.SolralioUXMessage.class)) {
            return clazz.cast(is_renbevex_pos_SolralioUXMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.SolralioTransactionReply.class)) {
            return clazz.cast(is_renbevex_pos_SolralioTransactionReplyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.SolralioMobile.class)) {
            return clazz.cast(is_renbevex_pos_SolralioMobileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.SolralioCardIssuer.class)) {
            return clazz.cast(is_renbevex_pos_SolralioCardIssuerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.SolralioCardInfo.class)) {
            return clazz.cast(is_renbevex_pos_SolralioCardInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.VatDefinition.class)) {
            return clazz.cast(is_renbevex_pos_VatDefinitionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Variation.class)) {
            return clazz.cast(is_renbevex_pos_VariationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Unit.class)) {
            return clazz.cast(is_renbevex_pos_UnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.TaxonomyTerm.class)) {
            return clazz.cast(is_renbevex_pos_TaxonomyTermRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.StringDeviceSetting.class)) {
            return clazz.cast(is_renbevex_pos_StringDeviceSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Sources.class)) {
            return clazz.cast(is_renbevex_pos_SourcesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Sku.class)) {
            return clazz.cast(is_renbevex_pos_SkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.ProductCategory.class)) {
            return clazz.cast(is_renbevex_pos_ProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Product.class)) {
            // Product is matched by exact equality here as well. Keep the class list in step with
            // the Product branch in the JSONObject method above.
            return clazz.cast(is_renbevex_pos_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.PrinterDevice.class)) {
            return clazz.cast(is_renbevex_pos_PrinterDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.PaymentTransaction.class)) {
            return clazz.cast(is_renbevex_pos_PaymentTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.PaymentPayload.class)) {
            return clazz.cast(is_renbevex_pos_PaymentPayloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.PaymentDetails.class)) {
            return clazz.cast(is_renbevex_pos_PaymentDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.PaxTransactionResult.class)) {
            return clazz.cast(is_renbevex_pos_PaxTransactionResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.OrderTotals.class)) {
            return clazz.cast(is_renbevex_pos_OrderTotalsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Notification.class)) {
            return clazz.cast(is_renbevex_pos_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.LineItemGroup.class)) {
            return clazz.cast(is_renbevex_pos_LineItemGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.LineItemData.class)) {
            return clazz.cast(is_renbevex_pos_LineItemDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.InlineCondition.class)) {
            return clazz.cast(is_renbevex_pos_InlineConditionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.IngenicoTransactionResponse.class)) {
            return clazz.cast(is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmationReply.class)) {
            return clazz.cast(is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.IngenicoMessageConfirmation.class)) {
            return clazz.cast(is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.GoDoRoom.class)) {
            return clazz.cast(is_renbevex_pos_GoDoRoomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.File.class)) {
            return clazz.cast(is_renbevex_pos_FileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.DiscountOffer.class)) {
            return clazz.cast(is_renbevex_pos_DiscountOfferRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.DiscountDays.class)) {
            return clazz.cast(is_renbevex_pos_DiscountDaysRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Discount.class)) {
            return clazz.cast(is_renbevex_pos_DiscountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Description.class)) {
            return clazz.cast(is_renbevex_pos_DescriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.DebugInfo.class)) {
            return clazz.cast(is_renbevex_pos_DebugInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CustomerAddress.class)) {
            return clazz.cast(is_renbevex_pos_CustomerAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Customer.class)) {
            // Customer and CustomerAddress are separate branches. A CustomerAddress request never
            // reaches the Customer proxy.
            return clazz.cast(is_renbevex_pos_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CoverRoom.class)) {
            return clazz.cast(is_renbevex_pos_CoverRoomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.ConditionSettings.class)) {
            return clazz.cast(is_renbevex_pos_ConditionSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CompactedLineItem.class)) {
            return clazz.cast(is_renbevex_pos_CompactedLineItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CommercePrice.class)) {
            return clazz.cast(is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CommerceOrderResponse.class)) {
            return clazz.cast(is_renbevex_pos_CommerceOrderResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CommerceLineItemResponse.class)) {
            return clazz.cast(is_renbevex_pos_CommerceLineItemResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.CommerceFile.class)) {
            return clazz.cast(is_renbevex_pos_CommerceFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Category.class)) {
            return clazz.cast(is_renbevex_pos_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.BooleanDeviceSetting.class)) {
            return clazz.cast(is_renbevex_pos_BooleanDeviceSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(is.renbevex.pos.Balance.class)) {
            // Last listed class for stream input. Adding a model class means a new branch here and
            // a matching one in the JSONObject method.
            return clazz.cast(is_renbevex_pos_BalanceRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Same fallback as the JSONObject path: an unlisted class always ends in an exception,
            // never a null result. The reader is left unread in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

}
