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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mediator class for accessing the correct Proxy classes.
 * 
 * @see io.realm.annotations.RealmModule
 */
@RealmModule
 class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every object of the collection into the given Realm by routing it to the generated
     * proxy for its model class. The caller is expected to be inside a write transaction on that
     * Realm.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> list) {

        Iterator<? extends RealmModel> it = list.iterator();

        // One map is shared by the single-object insert and the bulk insert that follows, so an
        // object reached twice, directly or through a link, maps to the same Long key instead of
        // being added again. It is sized to the collection, e.g. 50 elements gives an initial
        // capacity of 50.
        java.util.Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(list.size());

        // An empty collection skips the whole body: nothing is written, no class is checked and no
        // exception is thrown.
        if (it.hasNext()) {
            RealmModel object = it.next();
            // A RealmObjectProxy is a generated subclass of the model class, so its superclass is
            // used for the lookup. Without this, a managed Vocabulary would match no branch and
            // fall through to the exception.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // The branches compare exact classes with equals, not instanceof, so a subclass of a
            // model class matches none of them and ends in the exception. Their order does not
            // change the result, because at most one branch can match.
            if (clazz.equals(Vocabulary.class)) {
                // The cast is valid because clazz is the exact model class, or the class a proxy
                // extends, so the object is always an instance of it.
                is_renbevex_pos_VocabularyRealmProxy.insert(realm, (Vocabulary) object, cache);
            } else if (clazz.equals(SolralioUXMessage.class)) {
                is_renbevex_pos_SolralioUXMessageRealmProxy.insert(realm, (SolralioUXMessage) object, cache);
            } else if (clazz.equals(SolralioTransactionReply.class)) {
                is_renbevex_pos_SolralioTransactionReplyRealmProxy.insert(realm, (SolralioTransactionReply) object, cache);
            } else if (clazz.equals(SolralioMobile.class)) {
                is_renbevex_pos_SolralioMobileRealmProxy.insert(realm, (SolralioMobile) object, cache);
            } else if (clazz.equals(SolralioCardIssuer.class)) {
                is_renbevex_pos_SolralioCardIssuerRealmProxy.insert(realm, (SolralioCardIssuer) object, cache);
            } else if (clazz.equals(SolralioCardInfo.class)) {
                is_renbevex_pos_SolralioCardInfoRealmProxy.insert(realm, (SolralioCardInfo) object, cache);
            } else if (clazz.equals(VatDefinition.class)) {
                is_renbevex_pos_VatDefinitionRealmProxy.insert(realm, (VatDefinition) object, cache);
            } else if (clazz.equals(Variation.class)) {
                is_renbevex_pos_VariationRealmProxy.insert(realm, (Variation) object, cache);
            } else if (clazz.equals(Unit.class)) {
                is_renbevex_pos_UnitRealmProxy.insert(realm, (Unit) object, cache);
            } else if (clazz.equals(TaxonomyTerm.class)) {
                is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, (TaxonomyTerm) object, cache);
            } else if (clazz.equals(StringDeviceSetting.class)) {
                is_renbevex_pos_StringDeviceSettingRealmProxy.insert(realm, (StringDeviceSetting) object, cache);
            } else if (clazz.equals(Sources.class)) {
                is_renbevex_pos_SourcesRealmProxy.insert(realm, (Sources) object, cache);
            } else if (clazz.equals(Sku.class)) {
                is_renbevex_pos_SkuRealmProxy.insert(realm, (Sku) object, cache);
            } else if (clazz.equals(ProductCategory.class)) {
                is_renbevex_pos_ProductCategoryRealmProxy.insert(realm, (ProductCategory) object, cache);
            } else if (clazz.equals(Product.class)) {
                is_renbevex_pos_ProductRealmProxy.insert(realm, (Product) object, cache);
            } else if (clazz.equals(PrinterDevice.class)) {
                is_renbevex_pos_PrinterDeviceRealmProxy.insert(realm, (PrinterDevice) object, cache);
            } else if (clazz.equals(PaymentTransaction.class)) {
                is_renbevex_pos_PaymentTransactionRealmProxy.insert(realm, (PaymentTransaction) object, cache);
            } else if (clazz.equals(PaymentPayload.class)) {
                is_renbevex_pos_PaymentPayloadRealmProxy.insert(realm, (PaymentPayload) object, cache);
            } else if (clazz.equals(PaymentDetails.class)) {
                is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, (PaymentDetails) object, cache);
            } else if (clazz.equals(PaxTransactionResult.class)) {
                is_renbevex_pos_PaxTransactionResultRealmProxy.insert(realm, (PaxTransactionResult) object, cache);
            } else if (clazz.equals(OrderTotals.class)) {
                is_renbevex_pos_OrderTotalsRealmProxy.insert(realm, (OrderTotals) object, cache);
            } else if (clazz.equals(Notification.class)) {
                is_renbevex_pos_NotificationRealmProxy.insert(realm, (Notification) object, cache);
            } else if (clazz.equals(LineItemGroup.class)) {
                is_renbevex_pos_LineItemGroupRealmProxy.insert(realm, (LineItemGroup) object, cache);
            } else if (clazz.equals(LineItemData.class)) {
                is_renbevex_pos_LineItemDataRealmProxy.insert(realm, (LineItemData) object, cache);
            } else if (clazz.equals(InlineCondition.class)) {
                is_renbevex_pos_InlineConditionRealmProxy.insert(realm, (InlineCondition) object, cache);
            } else if (clazz.equals(IngenicoTransactionResponse.class)) {
                is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insert(realm, (IngenicoTransactionResponse) object, cache);
            } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
                is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.insert(realm, (IngenicoMessageConfirmationReply) object, cache);
            } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
                is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insert(realm, (IngenicoMessageConfirmation) object, cache);
            } else if (clazz.equals(GoDoRoom.class)) {
                is_renbevex_pos_GoDoRoomRealmProxy.insert(realm, (GoDoRoom) object, cache);
            } else if (clazz.equals(File.class)) {
                is_renbevex_pos_FileRealmProxy.insert(realm, (File) object, cache);
            } else if (clazz.equals(DiscountOffer.class)) {
                is_renbevex_pos_DiscountOfferRealmProxy.insert(realm, (DiscountOffer) object, cache);
            } else if (clazz.equals(DiscountDays.class)) {
                is_renbevex_pos_DiscountDaysRealmProxy.insert(realm, (DiscountDays) object, cache);
            } else if (clazz.equals(Discount.class)) {
                is_renbevex_pos_DiscountRealmProxy.insert(realm, (Discount) object, cache);
            } else if (clazz.equals(Description.class)) {
                is_renbevex_pos_DescriptionRealmProxy.insert(realm, (Description) object, cache);
            } else if (clazz.equals(DebugInfo.class)) {
                is_renbevex_pos_DebugInfoRealmProxy.insert(realm, (DebugInfo) object, cache);
            } else if (clazz.equals(CustomerAddress.class)) {
                is_renbevex_pos_CustomerAddressRealmProxy.insert(realm, (CustomerAddress) object, cache);
            } else if (clazz.equals(Customer.class)) {
                is_renbevex_pos_CustomerRealmProxy.insert(realm, (Customer) object, cache);
            } else if (clazz.equals(CoverRoom.class)) {
                is_renbevex_pos_CoverRoomRealmProxy.insert(realm, (CoverRoom) object, cache);
            } else if (clazz.equals(ConditionSettings.class)) {
                is_renbevex_pos_ConditionSettingsRealmProxy.insert(realm, (ConditionSettings) object, cache);
            } else if (clazz.equals(CompactedLineItem.class)) {
                is_renbevex_pos_CompactedLineItemRealmProxy.insert(realm, (CompactedLineItem) object, cache);
            } else if (clazz.equals(CommercePrice.class)) {
                is_renbevex_pos_CommercePriceRealmProxy.insert(realm, (CommercePrice) object, cache);
            } else if (clazz.equals(CommerceOrderResponse.class)) {
                is_renbevex_pos_CommerceOrderResponseRealmProxy.insert(realm, (CommerceOrderResponse) object, cache);
            } else if (clazz.equals(CommerceLineItemResponse.class)) {
                is_renbevex_pos_CommerceLineItemResponseRealmProxy.insert(realm, (CommerceLineItemResponse) object, cache);
            } else if (clazz.equals(CommerceFile.class)) {
                is_renbevex_pos_CommerceFileRealmProxy.insert(realm, (CommerceFile) object, cache);
            } else if (clazz.equals(Category.class)) {
                is_renbevex_pos_CategoryRealmProxy.insert(realm, (Category) object, cache);
            } else if (clazz.equals(BooleanDeviceSetting.class)) {
                is_renbevex_pos_BooleanDeviceSettingRealmProxy.insert(realm, (BooleanDeviceSetting) object, cache);
            } else if (clazz.equals(Balance.class)) {
                is_renbevex_pos_BalanceRealmProxy.insert(realm, (Balance) object, cache);
            } else {
                // Reached when the class is not part of this module; nothing has been written yet
                // at this point, because the first element is the first one handled.
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection this is false and the method returns after the one
            // insert above.
            if (it.hasNext()) {
                if (clazz.equals(Vocabulary.class)) {
                    // Only the first element's class is checked; every remaining element goes
                    // through the same proxy's bulk insert, so the collection is expected to hold
                    // a single model class. The iterator has already consumed the first element,
                    // so the bulk insert starts at the second and no element is written twice.
                    is_renbevex_pos_VocabularyRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SolralioUXMessage.class)) {
                    is_renbevex_pos_SolralioUXMessageRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SolralioTransactionReply.class)) {
                    is_renbevex_pos_SolralioTransactionReplyRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SolralioMobile.class)) {
                    is_renbevex_pos_SolralioMobileRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SolralioCardIssuer.class)) {
                    is_renbevex_pos_SolralioCardIssuerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SolralioCardInfo.class)) {
                    is_renbevex_pos_SolralioCardInfoRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(VatDefinition.class)) {
                    is_renbevex_pos_VatDefinitionRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Variation.class)) {
                    is_renbevex_pos_VariationRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Unit.class)) {
                    is_renbevex_pos_UnitRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(TaxonomyTerm.class)) {
                    is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(StringDeviceSetting.class)) {
                    is_renbevex_pos_StringDeviceSettingRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Sources.class)) {
                    is_renbevex_pos_SourcesRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Sku.class)) {
                    is_renbevex_pos_SkuRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ProductCategory.class)) {
                    is_renbevex_pos_ProductCategoryRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Product.class)) {
                    is_renbevex_pos_ProductRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PrinterDevice.class)) {
                    is_renbevex_pos_PrinterDeviceRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PaymentTransaction.class)) {
                    is_renbevex_pos_PaymentTransactionRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PaymentPayload.class)) {
                    is_renbevex_pos_PaymentPayloadRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PaymentDetails.class)) {
                    is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PaxTransactionResult.class)) {
                    is_renbevex_pos_PaxTransactionResultRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(OrderTotals.class)) {
                    is_renbevex_pos_OrderTotalsRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Notification.class)) {
                    is_renbevex_pos_NotificationRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(LineItemGroup.class)) {
                    is_renbevex_pos_LineItemGroupRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(LineItemData.class)) {
                    is_renbevex_pos_LineItemDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(InlineCondition.class)) {
                    is_renbevex_pos_InlineConditionRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(IngenicoTransactionResponse.class)) {
                    is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
                    is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
                    is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(GoDoRoom.class)) {
                    is_renbevex_pos_GoDoRoomRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(File.class)) {
                    is_renbevex_pos_FileRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DiscountOffer.class)) {
                    is_renbevex_pos_DiscountOfferRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DiscountDays.class)) {
                    is_renbevex_pos_DiscountDaysRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Discount.class)) {
                    is_renbevex_pos_DiscountRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Description.class)) {
                    is_renbevex_pos_DescriptionRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DebugInfo.class)) {
                    is_renbevex_pos_DebugInfoRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CustomerAddress.class)) {
                    is_renbevex_pos_CustomerAddressRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Customer.class)) {
                    is_renbevex_pos_CustomerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CoverRoom.class)) {
                    is_renbevex_pos_CoverRoomRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ConditionSettings.class)) {
                    is_renbevex_pos_ConditionSettingsRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CompactedLineItem.class)) {
                    is_renbevex_pos_CompactedLineItemRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CommercePrice.class)) {
                    is_renbevex_pos_CommercePriceRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CommerceOrderResponse.class)) {
                    is_renbevex_pos_CommerceOrderResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CommerceLineItemResponse.class)) {
                    is_renbevex_pos_CommerceLineItemResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CommerceFile.class)) {
                    is_renbevex_pos_CommerceFileRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Category.class)) {
                    is_renbevex_pos_CategoryRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(BooleanDeviceSetting.class)) {
                    is_renbevex_pos_BooleanDeviceSettingRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Balance.class)) {
                    is_renbevex_pos_BalanceRealmProxy.insert(realm, it, cache);
                } else {
                    // Cannot be reached for a class that passed the first chain, since both chains
                    // list the same classes; any class added to one chain has to be added to the
                    // other as well.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
