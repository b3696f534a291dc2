package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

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
import java.util.List;
import java.util.Set;

/**
 * Marks this mediator as the module that collects all model classes of the package. Every listed
 * model is handled by the chains in this class.
 */
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator serves. The if-chains below must cover exactly these
     * classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Maps a model class to the table name stored in the realm. The names equal the simple class
     * names, so renaming a model class changes its stored name. Existing data then no longer
     * matches it unless the returned string is kept.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs before any comparison, so invalid input is rejected by it rather than
        // falling through to the missing-proxy exception below.
        checkClass(clazz);

        // Exact equals is used, not isAssignableFrom, so a subclass or proxy type is not matched.
        // It ends in the exception at the end of the chain.
        if (clazz.equals(Vocabulary.class)) {
            return "Vocabulary";
        } else if (clazz.equals(SolralioUXMessage.class)) {
            return "SolralioUXMessage";
        } else if (clazz.equals(SolralioTransactionReply.class)) {
            return "SolralioTransactionReply";
        } else if (clazz.equals(SolralioMobile.class)) {
            return "SolralioMobile";
        } else if (clazz.equals(SolralioCardIssuer.class)) {
            return "SolralioCardIssuer";
        } else if (clazz.equals(SolralioCardInfo.class)) {
            return "SolralioCardInfo";
        } else if (clazz.equals(VatDefinition.class)) {
            return "VatDefinition";
        } else if (clazz.equals(Variation.class)) {
            return "Variation";
        } else if (clazz.equals(Unit.class)) {
            return "Unit";
        } else if (clazz.equals(TaxonomyTerm.class)) {
            return "TaxonomyTerm";
        } else if (clazz.equals(StringDeviceSetting.class)) {
            return "StringDeviceSetting";
        } else if (clazz.equals(Sources.class)) {
            return "Sources";
        } else if (clazz.equals(Sku.class)) {
            return "Sku";
        } else if (clazz.equals(ProductCategory.class)) {
            return "ProductCategory";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else if (clazz.equals(PrinterDevice.class)) {
            return "PrinterDevice";
        } else if (clazz.equals(PaymentTransaction.class)) {
            return "PaymentTransaction";
        } else if (clazz.equals(PaymentPayload.class)) {
            return "PaymentPayload";
        } else if (clazz.equals(PaymentDetails.class)) {
            return "PaymentDetails";
        } else if (clazz.equals(PaxTransactionResult.class)) {
            return "PaxTransactionResult";
        } else if (clazz.equals(OrderTotals.class)) {
            return "OrderTotals";
        } else if (clazz.equals(Notification.class)) {
            return "Notification";
        } else if (clazz.equals(LineItemGroup.class)) {
            return "LineItemGroup";
        } else if (clazz.equals(LineItemData.class)) {
            return "LineItemData";
        } else if (clazz.equals(InlineCondition.class)) {
            return "InlineCondition";
        } else if (clazz.equals(IngenicoTransactionResponse.class)) {
            return "IngenicoTransactionResponse";
        } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
            return "IngenicoMessageConfirmationReply";
        } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
            return "IngenicoMessageConfirmation";
        } else if (clazz.equals(GoDoRoom.class)) {
            return "GoDoRoom";
        } else if (clazz.equals(File.class)) {
            return "File";
        } else if (clazz.equals(DiscountOffer.class)) {
            return "DiscountOffer";
        } else if (clazz.equals(DiscountDays.class)) {
            return "DiscountDays";
        } else if (clazz.equals(Discount.class)) {
            return "Discount";
        } else if (clazz.equals(Description.class)) {
            return "Description";
        } else if (clazz.equals(DebugInfo.class)) {
            return "DebugInfo";
        } else if (clazz.equals(CustomerAddress.class)) {
            return "CustomerAddress";
        } else if (clazz.equals(Customer.class)) {
            return "Customer";
        } else if (clazz.equals(CoverRoom.class)) {
            return "CoverRoom";
        } else if (clazz.equals(ConditionSettings.class)) {
            return "ConditionSettings";
        } else if (clazz.equals(CompactedLineItem.class)) {
            return "CompactedLineItem";
        } else if (clazz.equals(CommercePrice.class)) {
            return "CommercePrice";
        } else if (clazz.equals(CommerceOrderResponse.class)) {
            return "CommerceOrderResponse";
        } else if (clazz.equals(CommerceLineItemResponse.class)) {
            return "CommerceLineItemResponse";
        } else if (clazz.equals(CommerceFile.class)) {
            return "CommerceFile";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else if (clazz.equals(BooleanDeviceSetting.class)) {
            return "BooleanDeviceSetting";
        } else if (clazz.equals(Balance.class)) {
            return "Balance";
        } else {
            // Every class with a proxy is listed above, so this is reached only for a class the
            // module does not know.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This is the inverse of getSimpleClassNameImpl. Every string here must match the one returned
     * there for the same class, or a round trip from class to name to class breaks.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName validates the name before the string comparisons run.
        checkClassName(className);

        // The match is exact and case-sensitive. For example, "vocabulary" does not match
        // "Vocabulary" and ends in the missing-proxy exception.
        if (className.equals("Vocabulary")) {
            return Vocabulary.class;
        } else if (className.equals("SolralioUXMessage")) {
            return SolralioUXMessage.class;
        } else if (className.equals("SolralioTransactionReply")) {
            return SolralioTransactionReply.class;
        } else if (className.equals("SolralioMobile")) {
            return SolralioMobile.class;
        } else if (className.equals("SolralioCardIssuer")) {
            return SolralioCardIssuer.class;
        } else if (className.equals("SolralioCardInfo")) {
            return SolralioCardInfo.class;
        } else if (className.equals("VatDefinition")) {
            return VatDefinition.class;
        } else if (className.equals("Variation")) {
            return Variation.class;
        } else if (className.equals("Unit")) {
            return Unit.class;
        } else if (className.equals("TaxonomyTerm")) {
            return TaxonomyTerm.class;
        } else if (className.equals("StringDeviceSetting")) {
            return StringDeviceSetting.class;
        } else if (className.equals("Sources")) {
            return Sources.class;
        } else if (className.equals("Sku")) {
            return Sku.class;
        } else if (className.equals("ProductCategory")) {
            return ProductCategory.class;
        } else if (className.equals("Product")) {
            return Product.class;
        } else if (className.equals("PrinterDevice")) {
            return PrinterDevice.class;
        } else if (className.equals("PaymentTransaction")) {
            return PaymentTransaction.class;
        } else if (className.equals("PaymentPayload")) {
            return PaymentPayload.class;
        } else if (className.equals("PaymentDetails")) {
            return PaymentDetails.class;
        } else if (className.equals("PaxTransactionResult")) {
            return PaxTransactionResult.class;
        } else if (className.equals("OrderTotals")) {
            return OrderTotals.class;
        } else if (className.equals("Notification")) {
            return Notification.class;
        } else if (className.equals("LineItemGroup")) {
            return LineItemGroup.class;
        } else if (className.equals("LineItemData")) {
            return LineItemData.class;
        } else if (className.equals("InlineCondition")) {
            return InlineCondition.class;
        } else if (className.equals("IngenicoTransactionResponse")) {
            return IngenicoTransactionResponse.class;
        } else if (className.equals("IngenicoMessageConfirmationReply")) {
            return IngenicoMessageConfirmationReply.class;
        } else if (className.equals("IngenicoMessageConfirmation")) {
            return IngenicoMessageConfirmation.class;
        } else if (className.equals("GoDoRoom")) {
            return GoDoRoom.class;
        } else if (className.equals("File")) {
            return File.class;
        } else if (className.equals("DiscountOffer")) {
            return DiscountOffer.class;
        } else if (className.equals("DiscountDays")) {
            return DiscountDays.class;
        } else if (className.equals("Discount")) {
            return Discount.class;
        } else if (className.equals("Description")) {
            return Description.class;
        } else if (className.equals("DebugInfo")) {
            return DebugInfo.class;
        } else if (className.equals("CustomerAddress")) {
            return CustomerAddress.class;
        } else if (className.equals("Customer")) {
            return Customer.class;
        } else if (className.equals("CoverRoom")) {
            return CoverRoom.class;
        } else if (className.equals("ConditionSettings")) {
            return ConditionSettings.class;
        } else if (className.equals("CompactedLineItem")) {
            return CompactedLineItem.class;
        } else if (className.equals("CommercePrice")) {
            return CommercePrice.class;
        } else if (className.equals("CommerceOrderResponse")) {
            return CommerceOrderResponse.class;
        } else if (className.equals("CommerceLineItemResponse")) {
            return CommerceLineItemResponse.class;
        } else if (className.equals("CommerceFile")) {
            return CommerceFile.class;
        } else if (className.equals("Category")) {
            return Category.class;
        } else if (className.equals("BooleanDeviceSetting")) {
            return BooleanDeviceSetting.class;
        } else if (className.equals("Balance")) {
            return Balance.class;
        } else {
            // Raised for any name not listed above, including names of tables that exist in the
            // file but are not part of this module.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds the generated proxy for a model class on top of an existing row. The baseRealm
     * parameter is typed Object but is cast to BaseRealm, so any other type fails with a
     * ClassCastException before a proxy is built.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The object context is thread-local and shared by every proxy built on this thread. It is
        // filled here so the proxy constructor can read the realm, row and column info without
        // taking them as arguments.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass, so a rejected class still passes through the
            // finally block that clears it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // Each branch must name the proxy generated for that exact model. A model added to the
            // module needs a branch here, in both name lookups, and in hasPrimaryKeyImpl, or it
            // fails with a missing-proxy exception.
            if (clazz.equals(Vocabulary.class)) {
                // clazz.cast keeps the generic return type E without an unchecked cast. The cast
                // holds because each proxy pairs with the model class it was tested against.
                return clazz.cast(new is_renbevex_pos_VocabularyRealmProxy());
            } else if (clazz.equals(SolralioUXMessage.class)) {
                return clazz.cast(new is_renbevex_pos_SolralioUXMessageRealmProxy());
            } else if (clazz.equals(SolralioTransactionReply.class)) {
                return clazz.cast(new is_renbevex_pos_SolralioTransactionReplyRealmProxy());
            } else if (clazz.equals(SolralioMobile.class)) {
                return clazz.cast(new is_renbevex_pos_SolralioMobileRealmProxy());
            } else if (clazz.equals(SolralioCardIssuer.class)) {
                return clazz.cast(new is_renbevex_pos_SolralioCardIssuerRealmProxy());
            } else if (clazz.equals(SolralioCardInfo.class)) {
                return clazz.cast(new is_renbevex_pos_SolralioCardInfoRealmProxy());
            } else if (clazz.equals(VatDefinition.class)) {
                return clazz.cast(new is_renbevex_pos_VatDefinitionRealmProxy());
            } else if (clazz.equals(Variation.class)) {
                return clazz.cast(new is_renbevex_pos_VariationRealmProxy());
            } else if (clazz.equals(Unit.class)) {
                return clazz.cast(new is_renbevex_pos_UnitRealmProxy());
            } else if (clazz.equals(TaxonomyTerm.class)) {
                return clazz.cast(new is_renbevex_pos_TaxonomyTermRealmProxy());
            } else if (clazz.equals(StringDeviceSetting.class)) {
                return clazz.cast(new is_renbevex_pos_StringDeviceSettingRealmProxy());
            } else if (clazz.equals(Sources.class)) {
                return clazz.cast(new is_renbevex_pos_SourcesRealmProxy());
            } else if (clazz.equals(Sku.class)) {
                return clazz.cast(new is_renbevex_pos_SkuRealmProxy());
            } else if (clazz.equals(ProductCategory.class)) {
                return clazz.cast(new is_renbevex_pos_ProductCategoryRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new is_renbevex_pos_ProductRealmProxy());
            } else if (clazz.equals(PrinterDevice.class)) {
                return clazz.cast(new is_renbevex_pos_PrinterDeviceRealmProxy());
            } else if (clazz.equals(PaymentTransaction.class)) {
                return clazz.cast(new is_renbevex_pos_PaymentTransactionRealmProxy());
            } else if (clazz.equals(PaymentPayload.class)) {
                return clazz.cast(new is_renbevex_pos_PaymentPayloadRealmProxy());
            } else if (clazz.equals(PaymentDetails.class)) {
                return clazz.cast(new is_renbevex_pos_PaymentDetailsRealmProxy());
            } else if (clazz.equals(PaxTransactionResult.class)) {
                return clazz.cast(new is_renbevex_pos_PaxTransactionResultRealmProxy());
            } else if (clazz.equals(OrderTotals.class)) {
                return clazz.cast(new is_renbevex_pos_OrderTotalsRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new is_renbevex_pos_NotificationRealmProxy());
            } else if (clazz.equals(LineItemGroup.class)) {
                return clazz.cast(new is_renbevex_pos_LineItemGroupRealmProxy());
            } else if (clazz.equals(LineItemData.class)) {
                return clazz.cast(new is_renbevex_pos_LineItemDataRealmProxy());
            } else if (clazz.equals(InlineCondition.class)) {
                return clazz.cast(new is_renbevex_pos_InlineConditionRealmProxy());
            } else if (clazz.equals(IngenicoTransactionResponse.class)) {
                return clazz.cast(new is_renbevex_pos_IngenicoTransactionResponseRealmProxy());
            } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
                return clazz.cast(new is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy());
            } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
                return clazz.cast(new is_renbevex_pos_IngenicoMessageConfirmationRealmProxy());
            } else if (clazz.equals(GoDoRoom.class)) {
                return clazz.cast(new is_renbevex_pos_GoDoRoomRealmProxy());
            } else if (clazz.equals(File.class)) {
                return clazz.cast(new is_renbevex_pos_FileRealmProxy());
            } else if (clazz.equals(DiscountOffer.class)) {
                return clazz.cast(new is_renbevex_pos_DiscountOfferRealmProxy());
            } else if (clazz.equals(DiscountDays.class)) {
                return clazz.cast(new is_renbevex_pos_DiscountDaysRealmProxy());
            } else if (clazz.equals(Discount.class)) {
                return clazz.cast(new is_renbevex_pos_DiscountRealmProxy());
            } else if (clazz.equals(Description.class)) {
                return clazz.cast(new is_renbevex_pos_DescriptionRealmProxy());
            } else if (clazz.equals(DebugInfo.class)) {
                return clazz.cast(new is_renbevex_pos_DebugInfoRealmProxy());
            } else if (clazz.equals(CustomerAddress.class)) {
                return clazz.cast(new is_renbevex_pos_CustomerAddressRealmProxy());
            } else if (clazz.equals(Customer.class)) {
                return clazz.cast(new is_renbevex_pos_CustomerRealmProxy());
            } else if (clazz.equals(CoverRoom.class)) {
                return clazz.cast(new is_renbevex_pos_CoverRoomRealmProxy());
            } else if (clazz.equals(ConditionSettings.class)) {
                return clazz.cast(new is_renbevex_pos_ConditionSettingsRealmProxy());
            } else if (clazz.equals(CompactedLineItem.class)) {
                return clazz.cast(new is_renbevex_pos_CompactedLineItemRealmProxy());
            } else if (clazz.equals(CommercePrice.class)) {
                return clazz.cast(new is_renbevex_pos_CommercePriceRealmProxy());
            } else if (clazz.equals(CommerceOrderResponse.class)) {
                return clazz.cast(new is_renbevex_pos_CommerceOrderResponseRealmProxy());
            } else if (clazz.equals(CommerceLineItemResponse.class)) {
                return clazz.cast(new is_renbevex_pos_CommerceLineItemResponseRealmProxy());
            } else if (clazz.equals(CommerceFile.class)) {
                return clazz.cast(new is_renbevex_pos_CommerceFileRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new is_renbevex_pos_CategoryRealmProxy());
            } else if (clazz.equals(BooleanDeviceSetting.class)) {
                return clazz.cast(new is_renbevex_pos_BooleanDeviceSettingRealmProxy());
            } else if (clazz.equals(Balance.class)) {
                return clazz.cast(new is_renbevex_pos_BalanceRealmProxy());
            } else {
                // Reached only when clazz passed checkClass but has no branch above. This happens
                // when the chains and the registered class set are out of step.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means a failed checkClass, an unknown class or a throwing
            // constructor never leaves this row's context behind for the next proxy built on the
            // same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the same shared set on every call, so callers see one instance of the registered
     * models.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also matches subclasses, so a generated proxy type gets the same answer
        // as its model class. Unlike the other lookups, this one does not call checkClass first. A
        // class outside this list returns false here instead of throwing.
        return Vocabulary.class.isAssignableFrom(clazz)
                || SolralioUXMessage.class.isAssignableFrom(clazz)
                || SolralioTransactionReply.class.isAssignableFrom(clazz)
                || SolralioMobile.class.isAssignableFrom(clazz)
                || SolralioCardIssuer.class.isAssignableFrom(clazz)
                || SolralioCardInfo.class.isAssignableFrom(clazz)
                || VatDefinition.class.isAssignableFrom(clazz)
                || Variation.class.isAssignableFrom(clazz)
                || Unit.class.isAssignableFrom(clazz)
                || TaxonomyTerm.class.isAssignableFrom(clazz)
                || StringDeviceSetting.class.isAssignableFrom(clazz)
                || Sources.class.isAssignableFrom(clazz)
                || Sku.class.isAssignableFrom(clazz)
                || ProductCategory.class.isAssignableFrom(clazz)
                || Product.class.isAssignableFrom(clazz)
                || PrinterDevice.class.isAssignableFrom(clazz)
                || PaymentTransaction.class.isAssignableFrom(clazz)
                || PaymentPayload.class.isAssignableFrom(clazz)
                || PaymentDetails.class.isAssignableFrom(clazz)
                || PaxTransactionResult.class.isAssignableFrom(clazz)
                || OrderTotals.class.isAssignableFrom(clazz)
                || Notification.class.isAssignableFrom(clazz)
                || LineItemGroup.class.isAssignableFrom(clazz)
                || LineItemData.class.isAssignableFrom(clazz)
                || InlineCondition.class.isAssignableFrom(clazz)
                || IngenicoTransactionResponse.class.isAssignableFrom(clazz)
                || IngenicoMessageConfirmationReply.class.isAssignableFrom(clazz)
                || IngenicoMessageConfirmation.class.isAssignableFrom(clazz)
                || GoDoRoom.class.isAssignableFrom(clazz)
                || File.class.isAssignableFrom(clazz)
                || DiscountOffer.class.isAssignableFrom(clazz)
                || DiscountDays.class.isAssignableFrom(clazz)
                || Discount.class.isAssignableFrom(clazz)
                || Description.class.isAssignableFrom(clazz)
                || DebugInfo.class.isAssignableFrom(clazz)
                || CustomerAddress.class.isAssignableFrom(clazz)
                || Customer.class.isAssignableFrom(clazz)
                || CoverRoom.class.isAssignableFrom(clazz)
                || ConditionSettings.class.isAssignableFrom(clazz)
                || CompactedLineItem.class.isAssignableFrom(clazz)
                || CommercePrice.class.isAssignableFrom(clazz)
                || CommerceOrderResponse.class.isAssignableFrom(clazz)
                || CommerceLineItemResponse.class.isAssignableFrom(clazz)
                || CommerceFile.class.isAssignableFrom(clazz)
                || Category.class.isAssignableFrom(clazz)
                || BooleanDeviceSetting.class.isAssignableFrom(clazz)
                || Balance.class.isAssignableFrom(clazz);
    }
}
