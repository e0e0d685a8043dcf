/*
 * Console login and password lookup client driven by a state code kept in HpkClientModel. Console
 * calls InteractiveBefore to print the prompt for the current state, and InteractiveAfter with the
 * typed line to move to the next state. States run from user name input to password input, then to
 * logged in, where the item list is fetched. From there they move to id input, which repeats so
 * that several items can be viewed. A failed login or an empty item list sets the state back to
 * START_STATUS_CODE.
 */
package cn.cysalor.ih.hpk.hpkclient;

import cn.cysalor.ih.console.Console;
import cn.cysalor.ih.console.ConsoleEvent;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkutil.HpkConstants;

import java.io.IOException;
import java.util.List;

public class HpkClient {
	private boolean isLogin = false;
	public int statusCode = 0;
	/**
	 * A single static service instance is shared by both console callbacks for every remote call.
	 */
	static final HpkClientService service = new HpkClientServiceImpl();
	 
	
	public static void main(String[] arrays) {
		 
		HpkClientModel clientModel = new HpkClientModel();
		Console console = new	Console();
		console.setObj(clientModel);
		console.setEvent(new ConsoleEvent(){

			@Override
			public void Welcome() {
				System.out.println("Welcome to Hpk.");
			}

			@Override
			public Object InteractiveBefore(Object obj) {
				if(obj != null)
				{
					HpkClientModel model = (HpkClientModel)obj;
					if(model.stateCode == HpkConstants.USERNAMEINPUT_STATUS_CODE)
					{
						System.out.println("User:");
					}
					else if(model.stateCode == HpkConstants.USERPSWDINPUT_STATUS_CODE)
					{
						System.out.println("Password:");
					}
					else if(model.stateCode == HpkConstants.LOGIN_STATUS_CODE)
					{
						List<HpkPswdInfo> list = service.GetPswdInfoList(model.user);
						if(list != null && list.size()  > 0)
						{
							ConsoleShowList(list);
							System.out.println("Plese select key item by input id:");
							model.pswdInfoList = list;
							model.stateCode = HpkConstants.INPUT_ID_STATUS_CODE;
						}
						else
						{
							model.stateCode = HpkConstants.START_STATUS_CODE;
							model.login = false;
							model.user = new HpkUser();
							System.out.println("No key item found. Please try other user. ");
							pause();
						}
					}
					else
					{
						System.out.println("Command is uncorrect. Please try again... :");
						pause();
						return model;
					}
					return model;
				}
				return obj;
			}

			@Override
			public Object InteractiveAfter(Object obj,String cmd) {
				if(obj != null)
				{
					HpkClientModel model = (HpkClientModel)obj;
					if(model.stateCode == HpkConstants.USERNAMEINPUT_STATUS_CODE)
					{
						if(cmd != null && !cmd.isEmpty())
						{
							model.stateCode = HpkConstants.USERPSWDINPUT_STATUS_CODE;
							model.user.setUserName(cmd);
						}
					}
					else if(model.stateCode == HpkConstants.USERPSWDINPUT_STATUS_CODE)
					{
						if(cmd != null && !cmd.isEmpty())
						{
							model.user.setPassword(cmd);
							// The service maps the server's success reply to 1. Any other value
							// counts as a failed login.
							if(1 == service.UserLogin(model.user))
							{
								model.stateCode = HpkConstants.LOGIN_STATUS_CODE;
								model.login = true;
								System.out.println("Welcome " + model.user.getUserName() + "...");
							}
							else
							{
								// The typed name and password stay on model.user until they are
								// overwritten by the next attempt.
								model.stateCode = HpkConstants.START_STATUS_CODE;
								System.out.println("User name or password is uncorrect. Please try again...");
								pause();
								
							}
						}
					}
					else if(model.stateCode == HpkConstants.INPUT_ID_STATUS_CODE)
					{
						if(model.pswdInfoList != null)
						{
							String selectedId = null;
							// The typed text must equal an id exactly. If several items share that
							// id, the last match is kept, which gives the same value.
							for(HpkPswdInfo info : model.pswdInfoList)
							{
								if(cmd.equals(info.getID()))
								{
									selectedId = info.getID();
								}
							}
							if(selectedId == null)
							{
								System.out.println("Can't find any item's id is '" +  cmd + "',Please try other id.");
								pause();
								model.stateCode = HpkConstants.INPUT_ID_STATUS_CODE;
								return model;
							}
							// The shown details come from a separate call by id, not from the list
							// entry.
							HpkPswdInfo pswdInfo = service.GetPswdInfo(model.user, selectedId);
							if(pswdInfo != null)
							{
								ConsoleShowPswdInfo(pswdInfo);
								pause();
								model.stateCode = HpkConstants.INPUT_ID_STATUS_CODE;
								return model;
							}
							else
							{
								System.out.println("Can't load password infomation.");
								pause();
								return model;
							}
						}
					}
					else
					{
						System.out.println("Command is uncorrect. Please try again... :");
						pause();
						return model;
					}
					return model;
				}
				return 0;
			}});
		Console.Run();
	}
	

	protected static void ConsoleShowPswdInfo(HpkPswdInfo pswdInfo) {
		System.out.println("Item name:" + pswdInfo.getItemName());
		System.out.println("Item discription:" + pswdInfo.getItemDscp());
		System.out.println("Password:" + pswdInfo.getItemPassword());
	}

	/**
	 * Prints one tab-separated line per item: id, name, description. The id is what the user types
	 * to select an item.
	 */
	protected static void ConsoleShowList(List<HpkPswdInfo> list) {
		 for(HpkPswdInfo info : list)
		 {
			 System.out.println(info.getID() + '\t' 
			 							+ info.getItemName() +'\t' 
			 							+ info.getItemDscp());
			 
		 }
		
	}
 
	/**
	 * Blocks until a line is read from the Console's shared reader and discards it. An IOException
	 * is only printed.
	 */
	protected static void pause() {
		 try {
			Console.getStrin().readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
}
