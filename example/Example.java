import LandaRo.CreditCard;
import LandaRo.Payment;

//Stores a card and pays for a product with it, printing each notice.
public class Example {
	public static void main(String[] args) throws Exception{
		CreditCard card = new CreditCard("Ann Lee", "4111111111111111", " Visa ");
		System.out.println(card.notice());
		System.out.println(new Payment(card.getCCNumber(), card.getOwner(), "12.50", "Lamp").notice());
		// Only five digits, under the eight required, so this card is refused.
		System.out.println(new CreditCard("Ann Lee", "41111", "Visa").notice());
	}
}
