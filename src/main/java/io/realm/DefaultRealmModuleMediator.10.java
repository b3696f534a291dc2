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
import java.util.Set;

/**
 * This mediator covers only the model classes imported above. Every class that is added to or
 * removed from the module has to be added to or removed from the branch list below as well.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every branch ends in a throw, so this method never returns normally. None of the model
     * classes listed below is accepted as embedded here, and any other class ends in the
     * missing-proxy error. A model that becomes embedded needs its branch changed from a throw to
     * a real update, or embedded updates for it will always fail.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The object is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Matching uses exact Class equality, not instanceof. A subclass of a model never matches
        // its parent's branch. Because each class can match only one branch, the order of the
        // branches does not change the result.
        if (clazz.equals(Vocabulary.class)) {
            // The string passed here is the fully qualified name of the matched class, so it has
            // to be kept in step with the package and class name. Renaming or moving a model
            // without editing this literal leaves the error naming a class that no longer exists.
            throw getNotEmbeddedClassException("is.renbevex.pos.Vocabulary");
        } else if (clazz.equals(SolralioUXMessage.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.SolralioUXMessage");
        } else if (clazz.equals(SolralioTransactionReply.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.SolralioTransactionReply");
        } else if (clazz.equals(SolralioMobile.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.SolralioMobile");
        } else if (clazz.equals(SolralioCardIssuer.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.SolralioCardIssuer");
        } else if (clazz.equals(SolralioCardInfo.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.SolralioCardInfo");
        } else if (clazz.equals(VatDefinition.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.VatDefinition");
        } else if (clazz.equals(Variation.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Variation");
        } else if (clazz.equals(Unit.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Unit");
        } else if (clazz.equals(TaxonomyTerm.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.TaxonomyTerm");
        } else if (clazz.equals(StringDeviceSetting.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.StringDeviceSetting");
        } else if (clazz.equals(Sources.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Sources");
        } else if (clazz.equals(Sku.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Sku");
        } else if (clazz.equals(ProductCategory.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.ProductCategory");
        } else if (clazz.equals(Product.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Product");
        } else if (clazz.equals(PrinterDevice.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.PrinterDevice");
        } else if (clazz.equals(PaymentTransaction.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.PaymentTransaction");
        } else if (clazz.equals(PaymentPayload.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.PaymentPayload");
        } else if (clazz.equals(PaymentDetails.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.PaymentDetails");
        } else if (clazz.equals(PaxTransactionResult.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.PaxTransactionResult");
        } else if (clazz.equals(OrderTotals.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.OrderTotals");
        } else if (clazz.equals(Notification.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Notification");
        } else if (clazz.equals(LineItemGroup.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.LineItemGroup");
        } else if (clazz.equals(LineItemData.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.LineItemData");
        } else if (clazz.equals(InlineCondition.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.InlineCondition");
        } else if (clazz.equals(IngenicoTransactionResponse.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.IngenicoTransactionResponse");
        } else if (clazz.equals(IngenicoMessageConfirmationReply.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.IngenicoMessageConfirmationReply");
        } else if (clazz.equals(IngenicoMessageConfirmation.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.IngenicoMessageConfirmation");
        } else if (clazz.equals(GoDoRoom.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.GoDoRoom");
        } else if (clazz.equals(File.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.File");
        } else if (clazz.equals(DiscountOffer.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.DiscountOffer");
        } else if (clazz.equals(DiscountDays.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.DiscountDays");
        } else if (clazz.equals(Discount.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Discount");
        } else if (clazz.equals(Description.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Description");
        } else if (clazz.equals(DebugInfo.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.DebugInfo");
        } else if (clazz.equals(CustomerAddress.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CustomerAddress");
        } else if (clazz.equals(Customer.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Customer");
        } else if (clazz.equals(CoverRoom.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CoverRoom");
        } else if (clazz.equals(ConditionSettings.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.ConditionSettings");
        } else if (clazz.equals(CompactedLineItem.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CompactedLineItem");
        } else if (clazz.equals(CommercePrice.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CommercePrice");
        } else if (clazz.equals(CommerceOrderResponse.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CommerceOrderResponse");
        } else if (clazz.equals(CommerceLineItemResponse.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CommerceLineItemResponse");
        } else if (clazz.equals(CommerceFile.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.CommerceFile");
        } else if (clazz.equals(Category.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Category");
        } else if (clazz.equals(BooleanDeviceSetting.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.BooleanDeviceSetting");
        } else if (clazz.equals(Balance.class)) {
            throw getNotEmbeddedClassException("is.renbevex.pos.Balance");
        } else {
            // This is reached when the superclass found above is not one of the listed models.
            // That happens for a class outside this module. It also happens when realmObject is a
            // plain model instance rather than a proxy, because its superclass is then the model's
            // parent, not the model itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This returns a constant true and reads no state, so every caller gets the same answer for
     * every instance.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
