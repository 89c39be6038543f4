// Stand-in for the payment (billing) service that the consult detail's pay button hands an order to.
// The real service cannot be had: this plain stand-in takes the order and always answers "unpaid".
package billing;

public final class BillingService {
    public static final int UNPAID = 0;
    public static final int PAID = 1;

    private BillingService() {
    }

    public static int pay(String orderNo, float amount) {
        return UNPAID;
    }
}
