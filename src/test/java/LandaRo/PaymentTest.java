/*
 * Checks that a payment is accepted for a card stored once under its holder, and refused for an
 * unknown number, another holder or a repeated card. It also checks that malformed or negative
 * amounts are refused. Cards are stored by constructing CreditCard, and the shared helpers clear
 * them before and after.
 */
package LandaRo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaymentTest {

	/**
	 * One message covers an unknown number, a wrong holder and a duplicate row alike.
	 */
	static final String REFUSED = "The credit card is eithier not registerd or there is an unhandled confilct with thr credit cards";

	@Test
	public void paysOnlyWithACardRegisteredOnceToTheHolder() throws Exception{
		String[] stored = {"4222222222222", "4000000000000010", "5105105105105100"};
		CreditCardTest.clear(stored);
		new CreditCard("Ann Lee", "4222222222222", "Visa");
		assertEquals("The amunt of: 12.50 has been paid for the product:Lamp", new Payment("4222222222222", "Ann Lee", "12.50", "Lamp").notice());

		assertEquals(REFUSED, new Payment("4000000000000010", "Ann Lee", "12.50", "Lamp").notice());
		assertEquals(REFUSED, new Payment("4222222222222", "Bo Chen", "12.50", "Lamp").notice());
		new CreditCard("Cy Park", "5105105105105100", "Master Card");
		// The second identical card adds a duplicate row.
		new CreditCard("Cy Park", "5105105105105100", "Master Card");
		assertEquals(REFUSED, new Payment("5105105105105100", "Cy Park", "12.50", "Lamp").notice());
		assertEquals("The amount is not a decimal number", new Payment("4222222222222", "Ann Lee", "12,50", "Lamp").notice());
		assertEquals("The amount is not a decimal number", new Payment("4222222222222", "Ann Lee", "NaN", "Lamp").notice());
		assertEquals("The amount has to be more than zero", new Payment("4222222222222", "Ann Lee", "-12.50", "Lamp").notice());
		CreditCardTest.clear(stored);
	}
}
